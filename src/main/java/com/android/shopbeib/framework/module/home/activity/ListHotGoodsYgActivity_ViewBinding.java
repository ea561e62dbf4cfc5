/*
 * Looks up the activity's annotated views in a root view, stores them in its fields and sends
 * clicks on xiao, renqi and lin_price to onViewClicked. unbind reverses all of this exactly once.
 */
package com.android.shopbeib.framework.module.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.shopbeib.R;

public class ListHotGoodsYgActivity_ViewBinding implements Unbinder {
  private ListHotGoodsYgActivity target;

  /**
   * Keeps the views that received click listeners so that unbind can detach those listeners later.
   */
  private View view7f090377;

  private View view7f09025c;

  private View view7f0901a4;

  @UiThread
  public ListHotGoodsYgActivity_ViewBinding(ListHotGoodsYgActivity target) {
    // With no root given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListHotGoodsYgActivity_ViewBinding(final ListHotGoodsYgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.xiao, "field 'xiao' and method 'onViewClicked'");
    target.xiao = Utils.castView(view, R.id.xiao, "field 'xiao'", TextView.class);
    view7f090377 = view;
    // A debouncing listener drops a click that arrives right after another, so one fast double tap
    // does not send two sort requests.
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
    target.pai = Utils.findRequiredViewAsType(source, R.id.pai, "field 'pai'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", LinearLayout.class);
    // lin_price gets only a listener and no field, which is why the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.lin_price, "method 'onViewClicked'");
    view7f0901a4 = view;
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
    ListHotGoodsYgActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xiao = null;
    target.price = null;
    target.priceup = null;
    target.pricedown = null;
    target.renqi = null;
    target.pai = null;
    target.image = null;

    // Removing the listeners stops the views from keeping a reference to the finished activity.
    view7f090377.setOnClickListener(null);
    view7f090377 = null;
    view7f09025c.setOnClickListener(null);
    view7f09025c = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
  }
}
