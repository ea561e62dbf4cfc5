/*
 * Binds SettingYgActivity's layout. It assigns the txtClear field and routes clicks from nine
 * views to onViewClicked(View), whose switch on the view id picks the action. Both constructors
 * run through the second one, where each view is found, stored in a field and given a debouncing
 * listener. unbind must come after binding and run only once: it nulls the target first, clears
 * the activity's field and then removes every listener.
 */
package com.android.shopbeib.view.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.shopbeib.R;

public class SettingYgActivity_ViewBinding implements Unbinder {
  private SettingYgActivity target;

  /**
   * Each view field is kept only so unbind can remove that view's listener; they are non-null from
   * construction until unbind.
   */
  private View view7f090065;

  private View view7f090051;

  private View view7f09026e;

  private View view7f09009e;

  private View view7f090031;

  private View view7f0900f4;

  private View view7f09009f;

  private View view7f09037d;

  private View view7f090097;

  @UiThread
  public SettingYgActivity_ViewBinding(SettingYgActivity target) {
    // The decor view is the search root, so every id below must be present somewhere in the
    // activity's content once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingYgActivity_ViewBinding(final SettingYgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so
    // txtClear is never left null after binding.
    target.txtClear = Utils.findRequiredViewAsType(source, R.id.txtClear, "field 'txtClear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090065 = view;
    // The debouncing listener drops extra clicks until the current one is handled, so one quick
    // double tap runs a branch of onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "method 'onViewClicked'");
    view7f090051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe, "method 'onViewClicked'");
    view7f09026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean, "method 'onViewClicked'");
    view7f09009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onViewClicked'");
    view7f090031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_login, "method 'onViewClicked'");
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean1, "method 'onViewClicked'");
    view7f09009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The nine ids bound here match the nine listed in the activity's @OnClick; a view added to
    // one list but not the other is either never bound or has no case in the switch.
    view = Utils.findRequiredView(source, R.id.yonghuxieyi, "method 'onViewClicked'");
    view7f09037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chexiaoyinsi, "method 'onViewClicked'");
    view7f090097 = view;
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
    // Copied to a local before this.target is nulled so the activity's txtClear field can still be
    // cleared after the already-cleared check passes.
    SettingYgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field stops the activity from holding the TextView after unbinding.
    target.txtClear = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds.
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f090051.setOnClickListener(null);
    view7f090051 = null;
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
    view7f090031.setOnClickListener(null);
    view7f090031 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
  }
}
