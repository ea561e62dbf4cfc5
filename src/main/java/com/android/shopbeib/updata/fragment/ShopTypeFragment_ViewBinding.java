/*
 * Looks up ShopTypeFragment's three views by id in the given root and stores them in its fields,
 * throwing if any is missing or of the wrong type. No click listeners are set here, because the
 * fragment attaches its own. unbind clears those fields and throws if called a second time.
 */
package com.android.shopbeib.updata.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.shopbeib.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopTypeFragment_ViewBinding implements Unbinder {
  private ShopTypeFragment target;

  @UiThread
  public ShopTypeFragment_ViewBinding(ShopTypeFragment target, View source) {
    this.target = target;

    target.recycle_search = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'recycle_search'", TagFlowLayout.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.ct1 = Utils.findRequiredViewAsType(source, R.id.ct1, "field 'ct1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_search = null;
    target.itemName = null;
    target.ct1 = null;
  }
}
