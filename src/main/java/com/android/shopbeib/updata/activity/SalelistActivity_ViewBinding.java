/*
 * Butter Knife binding for SalelistActivity. The constructor puts the required XRecyclerView into
 * recyData and sends debounced clicks on the back view to onViewClicked; unbind undoes both. The
 * one-argument constructor uses the activity's decor view as the root.
 */
package com.android.shopbeib.updata.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.shopbeib.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SalelistActivity_ViewBinding implements Unbinder {
  private SalelistActivity target;

  private View view2131296357;

  @UiThread
  public SalelistActivity_ViewBinding(SalelistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalelistActivity_ViewBinding(final SalelistActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no recy_data view of this type; the string names the field in that
    // error.
    target.recyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyData'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SalelistActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyData = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
