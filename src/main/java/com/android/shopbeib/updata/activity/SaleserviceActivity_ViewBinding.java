/*
 * Connects a SaleserviceActivity to its layout. The constructor looks up ten required views by id
 * and stores them in the activity's fields. It then attaches a click listener to four more views,
 * back, question, result and commit, and each listener passes the clicked view to the activity's
 * single onViewClicked. Those four views are kept in this class only so that unbind can detach
 * their listeners. unbind may run only once, and after it the activity's view fields are null.
 */
package com.android.shopbeib.updata.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.shopbeib.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the bound activity until unbind clears it; a null value means the binding has already been
 * released.
 */
public class SaleserviceActivity_ViewBinding implements Unbinder {
    private SaleserviceActivity target;

    /**
     * Kept only so unbind can remove the back button's listener; the three fields below do the
     * same for question, result and commit.
     */
    private View view7f090065;
    private View view7f09023b;
    private View view7f090260;
    private View view7f0900b5;

    @UiThread
    public SaleserviceActivity_ViewBinding(SaleserviceActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set before this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleserviceActivity_ViewBinding(final SaleserviceActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
        target.textResult = Utils.findRequiredViewAsType(source, R.id.text_result, "field 'textResult'", TextView.class);
        target.highMoney = Utils.findRequiredViewAsType(source, R.id.high_money, "field 'highMoney'", TextView.class);
        target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", EditText.class);
        target.conten = Utils.findRequiredViewAsType(source, R.id.conten, "field 'conten'", TextView.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", LinearLayout.class);
        target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refundMoney, "field 'refundMoney'", EditText.class);
        // These four views are not activity fields and only need a listener, so the plain lookup
        // without a type check is enough.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f090065 = view;
        // The debouncing listener drops rapid repeat clicks. All four buttons share one handler,
        // which tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question, "method 'onViewClicked'");
        view7f09023b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.result, "method 'onViewClicked'");
        view7f090260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
        view7f0900b5 = view;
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
        SaleserviceActivity target = this.target;
        // A second unbind call fails here instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first so the binding no longer refers to the activity, while the
        // rest of the method works on the local copy.
        this.target = null;

        target.image = null;
        target.name = null;
        target.textType = null;
        target.textResult = null;
        target.highMoney = null;
        target.tishi = null;
        target.conten = null;
        target.recy = null;
        target.jine = null;
        target.refundMoney = null;

        // Removing the listener drops the reference that the anonymous class holds to the activity
        // through the view.
        view7f090065.setOnClickListener(null);
        view7f090065 = null;
        view7f09023b.setOnClickListener(null);
        view7f09023b = null;
        view7f090260.setOnClickListener(null);
        view7f090260 = null;
        view7f0900b5.setOnClickListener(null);
        view7f0900b5 = null;
    }
}
