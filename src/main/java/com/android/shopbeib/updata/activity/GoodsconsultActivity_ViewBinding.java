/*
 * Connects the activity's view fields and click handler to the views found under a layout root,
 * and undoes that wiring on unbind. The constructor must run after the content view is set,
 * because each id is looked up and a missing view or wrong type fails at once. unbind clears the
 * fields and listeners a single time and throws if called again.
 */
package com.android.shopbeib.updata.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.shopbeib.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GoodsconsultActivity_ViewBinding implements Unbinder {
  private GoodsconsultActivity target;

  /**
   * Kept so unbind can remove the listener from the back view. The next two fields do the same for
   * the sure and consult views.
   */
  private View view7f090065;

  private View view7f0902e2;

  private View view7f0900bd;

  @UiThread
  public GoodsconsultActivity_ViewBinding(GoodsconsultActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsconsultActivity_ViewBinding(final GoodsconsultActivity target, View source) {
    this.target = target;

    View view;
    target.recyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyData'", XRecyclerView.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090065 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. All three views route to the single
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult, "method 'onViewClicked'");
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsconsultActivity target = this.target;
    // A null target means unbind already ran. The target reference is cleared right after this
    // check, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyData = null;
    target.wu = null;
    target.you = null;

    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
  }
}
