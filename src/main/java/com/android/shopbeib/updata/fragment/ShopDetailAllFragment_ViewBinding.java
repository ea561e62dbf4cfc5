/*
 * Connects ShopDetailAllFragment's fields to views found by id in the given root, and routes
 * clicks on xiao, renqi, lin_price and lin_time to onViewClicked. Each clickable view is kept in
 * its own field so unbind can remove its listener; lin_price and lin_time are held only for that,
 * since the fragment has no field for them. unbind nulls the fragment's view fields and detaches
 * the listeners, and it may run only once.
 */
package com.android.shopbeib.updata.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.shopbeib.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ShopDetailAllFragment_ViewBinding implements Unbinder {
  private ShopDetailAllFragment target;

  /**
   * Holds the xiao view so its listener can be detached in unbind.
   */
  private View view7f090377;

  /**
   * Holds the renqi view for listener removal in unbind.
   */
  private View view7f09025c;

  /**
   * Holds the lin_price view for listener removal in unbind.
   */
  private View view7f0901a4;

  /**
   * Holds the lin_time view for listener removal in unbind.
   */
  private View view7f0901a5;

  @UiThread
  public ShopDetailAllFragment_ViewBinding(final ShopDetailAllFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so the layout must contain every one of these
    // views.
    view = Utils.findRequiredView(source, R.id.xiao, "field 'xiao' and method 'onViewClicked'");
    target.xiao = Utils.castView(view, R.id.xiao, "field 'xiao'", TextView.class);
    view7f090377 = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so rapid taps on a
    // header trigger one reload rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", CheckBox.class);
    target.priceup = Utils.findRequiredViewAsType(source, R.id.priceup, "field 'priceup'", ImageView.class);
    target.pricedown = Utils.findRequiredViewAsType(source, R.id.pricedown, "field 'pricedown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.renqi, "field 'renqi' and method 'onViewClicked'");
    target.renqi = Utils.castView(view, R.id.renqi, "field 'renqi'", TextView.class);
    view7f09025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", CheckBox.class);
    target.timeup = Utils.findRequiredViewAsType(source, R.id.timeup, "field 'timeup'", ImageView.class);
    target.timedown = Utils.findRequiredViewAsType(source, R.id.timedown, "field 'timedown'", ImageView.class);
    target.recycleStar = Utils.findRequiredViewAsType(source, R.id.recycle_star, "field 'recycleStar'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_price, "method 'onViewClicked'");
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_time, "method 'onViewClicked'");
    view7f0901a5 = view;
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
    ShopDetailAllFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xiao = null;
    target.price = null;
    target.priceup = null;
    target.pricedown = null;
    target.renqi = null;
    target.time = null;
    target.timeup = null;
    target.timedown = null;
    target.recycleStar = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view7f090377.setOnClickListener(null);
    view7f090377 = null;
    view7f09025c.setOnClickListener(null);
    view7f09025c = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
  }
}
