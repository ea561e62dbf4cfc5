/*
 * Binds the fragment's recy field to the R.id.recy view in the source layout, failing if that view
 * is missing or is not a RecyclerView, and clears it again on unbind.
 */
package com.android.shopbeib.fragment.wode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.shopbeib.R;

public class CollectionYgFragment2_ViewBinding implements Unbinder {
  private CollectionYgFragment2 target;

  @UiThread
  public CollectionYgFragment2_ViewBinding(CollectionYgFragment2 target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionYgFragment2 target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
  }
}
