/*
 * Fills the fragment's recy field from R.id.recy in the source view, requiring it to be an
 * XRecyclerView, and nulls the field again on unbind.
 */
package com.android.shopbeib.fragment.wode.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.shopbeib.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ShopFregment_ViewBinding implements Unbinder {
  private ShopFregment target;

  @UiThread
  public ShopFregment_ViewBinding(ShopFregment target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFregment target = this.target;
    // A second unbind finds target already cleared and throws, so each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
  }
}
