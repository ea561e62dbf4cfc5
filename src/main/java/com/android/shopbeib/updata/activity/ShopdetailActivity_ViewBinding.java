/*
 * Connects a ShopdetailActivity to its layout. The constructor looks up its eight view fields by
 * id and attaches a click listener to six views. Each listener forwards to the activity's single
 * onViewClicked, which must therefore handle these ids. shopcheck is both a field and a click
 * target, so it is found once and then cast. The other five click views are kept only in this
 * class. unbind undoes all of this and may run only once, and afterwards the activity's view
 * fields are null.
 */
package com.android.shopbeib.updata.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.shopbeib.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

public class ShopdetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the binding has already
     * been released.
     */
    private ShopdetailActivity target;

    /**
     * Click views are stored only so unbind can detach their listeners. This first one is the
     * shopcheck button, and the rest are back, search, cart, categories and introduction, in that
     * order.
     */
    private View view7f0902ae;
    private View view7f090065;
    private View view7f0901da;
    private View view7f0902b4;
    private View view7f0902e6;
    private View view7f0902b1;

    @UiThread
    public ShopdetailActivity_ViewBinding(ShopdetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopdetailActivity_ViewBinding(final ShopdetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view has another
        // class; the quoted description names the field or method in that message.
        target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_image, "field 'shopImage'", SimpleDraweeView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
        target.shopcheckimage = Utils.findRequiredViewAsType(source, R.id.shopcheckimage, "field 'shopcheckimage'", ImageView.class);
        target.shopchecktext = Utils.findRequiredViewAsType(source, R.id.shopchecktext, "field 'shopchecktext'", TextView.class);
        // Looked up as a plain View so the same instance can serve as both the shopcheck field and
        // a click target; castView then checks that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.shopcheck, "field 'shopcheck' and method 'onViewClicked'");
        target.shopcheck = Utils.castView(view, R.id.shopcheck, "field 'shopcheck'", LinearLayout.class);
        view7f0902ae = view;
        // The debouncing listener drops rapid repeat taps, which matters here because a tap on
        // shopcheck can send a collect request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTablayout = Utils.findRequiredViewAsType(source, R.id.main_tablayout, "field 'mainTablayout'", TabLayout.class);
        target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", ViewPager.class);
        // back and the four views after it are not activity fields; they exist only to trigger
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f090065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mainsearch_homefg, "method 'onViewClicked'");
        view7f0901da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopping, "method 'onViewClicked'");
        view7f0902b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab, "method 'onViewClicked'");
        view7f0902e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopdetail, "method 'onViewClicked'");
        view7f0902b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopdetailActivity target = this.target;
        // A second unbind call throws here instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopImage = null;
        target.shopName = null;
        target.addr = null;
        target.shopcheckimage = null;
        target.shopchecktext = null;
        target.shopcheck = null;
        target.mainTablayout = null;
        target.mainVp = null;

        // Detaching each listener drops the reference its view holds to the activity, and then the
        // stored view itself is cleared.
        view7f0902ae.setOnClickListener(null);
        view7f0902ae = null;
        view7f090065.setOnClickListener(null);
        view7f090065 = null;
        view7f0901da.setOnClickListener(null);
        view7f0901da = null;
        view7f0902b4.setOnClickListener(null);
        view7f0902b4 = null;
        view7f0902e6.setOnClickListener(null);
        view7f0902e6 = null;
        view7f0902b1.setOnClickListener(null);
        view7f0902b1 = null;
    }
}
