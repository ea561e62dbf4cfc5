/*
 * Connects the views of the search screen's layout to fields of SearchYgActivity and sends clicks
 * from twelve of them to its single onViewClicked method. The constructor looks up each view by
 * resource id under a root view, casts it to the field's type and stores it on the activity. For
 * clickable views it also attaches a debounced listener and keeps the view in a private field.
 * unbind later clears every stored field and detaches those listeners, and it may be called only
 * once.
 */
package com.android.shopbeib.framework.module.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.shopbeib.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the bound activity only between construction and unbind, and a null target marks that the
 * bindings are already cleared.
 */
public class SearchYgActivity_ViewBinding implements Unbinder {
    private SearchYgActivity target;

    /**
     * Each view that gets a click listener is kept here so unbind can remove the listener;
     * returnSeach, seachSousuo, clear, laji and linPrice have no field on the activity, so these
     * fields are the only handle to them.
     */
    private View searchclearView;
    private View xiaoView;
    private View renqiView;
    private View shopXiaoView;
    private View shopLinPriceView;
    private View shopRenqiView;
    private View linTimeView;
    private View returnSeachView;
    private View seachSousuoView;
    private View clearView;
    private View lajiView;
    private View linPriceView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise each required lookup fails.
     */
    @UiThread
    public SearchYgActivity_ViewBinding(SearchYgActivity target) {
        // Delegates to the two-argument constructor with the decor view as the root, so any view
        // in the whole window can match an id.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding order follows the field list; the first missing id or wrong view type throws, and
     * later fields stay unset.
     */
    @UiThread
    public SearchYgActivity_ViewBinding(final SearchYgActivity target, View source) {
        this.target = target;

        // Reused as a scratch slot for each clickable view between its lookup, its cast and its
        // listener.
        View view;
        // Butter Knife's findRequiredViewAsType throws IllegalStateException if R.id.et_seach is
        // absent, and the quoted description appears in that message.
        target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
        // Clickable views are found first and then cast, because the uncast view is also needed to
        // attach the listener and to store in searchclearView.
        view = Utils.findRequiredView(source, R.id.searchclear, "field 'searchclear' and method 'onViewClicked'");
        target.searchclear = Utils.castView(view, R.id.searchclear, "field 'searchclear'", ImageView.class);
        searchclearView = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread
        // re-enables clicks, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method with the clicked view, so the activity must
                // tell the twelve sources apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.recycle_search = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'recycle_search'", TagFlowLayout.class);
        target.his_search = Utils.findRequiredViewAsType(source, R.id.his_search, "field 'his_search'", TagFlowLayout.class);
        target.sou = Utils.findRequiredViewAsType(source, R.id.sou, "field 'sou'", RelativeLayout.class);
        target.recycleStar = Utils.findRequiredViewAsType(source, R.id.recycle_star, "field 'recycleStar'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.xiao, "field 'xiao' and method 'onViewClicked'");
        target.xiao = Utils.castView(view, R.id.xiao, "field 'xiao'", TextView.class);
        xiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // price is bound only as a CheckBox field with no listener here; clicks reach
        // onViewClicked through the separate lin_price view bound at the end.
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", CheckBox.class);
        target.priceup = Utils.findRequiredViewAsType(source, R.id.priceup, "field 'priceup'", ImageView.class);
        target.pricedown = Utils.findRequiredViewAsType(source, R.id.pricedown, "field 'pricedown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.renqi, "field 'renqi' and method 'onViewClicked'");
        target.renqi = Utils.castView(view, R.id.renqi, "field 'renqi'", TextView.class);
        renqiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recy_line = Utils.findRequiredViewAsType(source, R.id.recy_line, "field 'recy_line'", LinearLayout.class);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.shop_xiao, "field 'shopXiao' and method 'onViewClicked'");
        target.shopXiao = Utils.castView(view, R.id.shop_xiao, "field 'shopXiao'", TextView.class);
        shopXiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shopPrice'", CheckBox.class);
        target.shopPriceup = Utils.findRequiredViewAsType(source, R.id.shop_priceup, "field 'shopPriceup'", ImageView.class);
        target.shopPricedown = Utils.findRequiredViewAsType(source, R.id.shop_pricedown, "field 'shopPricedown'", ImageView.class);
        // shopLinPrice is both a field and a click source, unlike lin_price, which is a click
        // source only.
        view = Utils.findRequiredView(source, R.id.shop_lin_price, "field 'shopLinPrice' and method 'onViewClicked'");
        target.shopLinPrice = Utils.castView(view, R.id.shop_lin_price, "field 'shopLinPrice'", LinearLayout.class);
        shopLinPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_renqi, "field 'shopRenqi' and method 'onViewClicked'");
        target.shopRenqi = Utils.castView(view, R.id.shop_renqi, "field 'shopRenqi'", TextView.class);
        shopRenqiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", CheckBox.class);
        target.timeup = Utils.findRequiredViewAsType(source, R.id.timeup, "field 'timeup'", ImageView.class);
        target.timedown = Utils.findRequiredViewAsType(source, R.id.timedown, "field 'timedown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lin_time, "field 'linTime' and method 'onViewClicked'");
        target.linTime = Utils.castView(view, R.id.lin_time, "field 'linTime'", LinearLayout.class);
        linTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shopSearch = Utils.findRequiredViewAsType(source, R.id.shop_search, "field 'shopSearch'", LinearLayout.class);
        // The description names only the method, so if the id is missing the error reports that
        // onViewClicked could not be bound rather than a field.
        view = Utils.findRequiredView(source, R.id.return_seach, "method 'onViewClicked'");
        returnSeachView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.seach_sousuo, "method 'onViewClicked'");
        seachSousuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.laji, "method 'onViewClicked'");
        lajiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This last click source has no activity field; linPriceView is its only reference.
        view = Utils.findRequiredView(source, R.id.lin_price, "method 'onViewClicked'");
        linPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Callers that override must call super, since this method alone releases the activity and
     * detaches the listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before clearing the field, so the nulling below still
        // reaches the activity.
        SearchYgActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding stops referencing the activity even
        // if a later step throws.
        this.target = null;

        // All twenty-five view fields set in the constructor are nulled, so the activity no longer
        // holds its views after unbind.
        target.etSeach = null;
        target.searchclear = null;
        target.recycle_search = null;
        target.his_search = null;
        target.sou = null;
        target.recycleStar = null;
        target.xiao = null;
        target.price = null;
        target.priceup = null;
        target.pricedown = null;
        target.renqi = null;
        target.recy_line = null;
        target.searchBar = null;
        target.image = null;
        target.shopXiao = null;
        target.shopPrice = null;
        target.shopPriceup = null;
        target.shopPricedown = null;
        target.shopLinPrice = null;
        target.shopRenqi = null;
        target.time = null;
        target.timeup = null;
        target.timedown = null;
        target.linTime = null;
        target.shopSearch = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // captures the activity through the final target parameter.
        searchclearView.setOnClickListener(null);
        searchclearView = null;
        xiaoView.setOnClickListener(null);
        xiaoView = null;
        renqiView.setOnClickListener(null);
        renqiView = null;
        shopXiaoView.setOnClickListener(null);
        shopXiaoView = null;
        shopLinPriceView.setOnClickListener(null);
        shopLinPriceView = null;
        shopRenqiView.setOnClickListener(null);
        shopRenqiView = null;
        linTimeView.setOnClickListener(null);
        linTimeView = null;
        returnSeachView.setOnClickListener(null);
        returnSeachView = null;
        seachSousuoView.setOnClickListener(null);
        seachSousuoView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        lajiView.setOnClickListener(null);
        lajiView = null;
        // linPriceView is the last of the twelve listener views; each one is detached and then
        // nulled in the same order it was bound.
        linPriceView.setOnClickListener(null);
        linPriceView = null;
    }
}
