/*
 * Binds the fragment's order list and empty-state view from the inflated layout, and clears both
 * again on unbind.
 */
package com.android.shopbeib.fragment.wode;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.shopbeib.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyorderYgFragment2_ViewBinding implements Unbinder {
  private MyorderYgFragment2 target;

  @UiThread
  public MyorderYgFragment2_ViewBinding(MyorderYgFragment2 target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", XRecyclerView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.linearimage, "field 'image'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyorderYgFragment2 target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.image = null;
  }
}
