/*
 * Wires four views of a SafeYgActivity layout (back, nackName, sex, area) to the activity's single
 * onViewClicked(View) handler, which tells them apart by the clicked view. The constructor finds
 * each view, keeps a reference to it and installs a debouncing listener. Later, unbind removes
 * those listeners and drops the references, and it may run only once per binding.
 */
package com.android.shopbeib.view.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.shopbeib.R;

public class SafeYgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private SafeYgActivity target;

  private View view7f090065;

  private View view7f0901f5;

  private View view7f090298;

  private View view7f090061;

  @UiThread
  public SafeYgActivity_ViewBinding(SafeYgActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout; this works only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeYgActivity_ViewBinding(final SafeYgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string goes into
    // that error, so a layout missing any of these four views fails here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090065 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until it re-enables itself
    // after the current one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nackName, "method 'onViewClicked'");
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex, "method 'onViewClicked'");
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.area, "method 'onViewClicked'");
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener holds the activity, so leaving the listeners in place would keep it
    // reachable through these views after unbinding.
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
  }
}
