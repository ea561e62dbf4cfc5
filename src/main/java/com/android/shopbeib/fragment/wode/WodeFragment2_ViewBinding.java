/*
 * Connects a WodeFragment2 to views found under a source view. Four views are stored in the
 * fragment's fields. Fourteen views get a debouncing click listener that passes the clicked view
 * to the fragment's single onViewClicked method, which must tell the views apart by the view it
 * receives. Each view with a listener is also kept in a field here, so unbind can detach its
 * listener later. The constructor runs first, on the UI thread, and unbind may run once; a second
 * call throws.
 */
package com.android.shopbeib.fragment.wode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.shopbeib.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WodeFragment2_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null, which is how unbind detects a repeated
   * call.
   */
  private WodeFragment2 target;

  /**
   * Each View field below keeps one view that was given a click listener, so unbind can remove the
   * listener and then drop the reference.
   */
  private View view7f0901f4;

  private View view7f0901f3;

  private View view7f090297;

  private View view7f09005d;

  private View view7f090334;

  private View view7f0901f1;

  private View view7f09032f;

  private View view7f09012c;

  private View view7f090335;

  private View view7f090360;

  private View view7f09010d;

  private View view7f090123;

  private View view7f090051;

  private View view7f090295;

  @UiThread
  public WodeFragment2_ViewBinding(final WodeFragment2 target, View source) {
    this.target = target;

    // Reused for every lookup: each found view is saved to its field and given a listener before
    // the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.mineHead = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mineHead'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.messaga_count = Utils.findRequiredViewAsType(source, R.id.messaga_count, "field 'messaga_count'", TextView.class);
    // myshop is both a fragment field and a click target, so the view is looked up once untyped,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.myshop, "field 'myshop' and method 'onViewClicked'");
    target.myshop = Utils.castView(view, R.id.myshop, "field 'myshop'", LinearLayout.class);
    view7f0901f4 = view;
    // The debouncing listener drops a rapid repeat click instead of calling onViewClicked twice
    // for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the views are click targets only, so the error text mentions just the method
    // and no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.mymessage, "method 'onViewClicked'");
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'onViewClicked'");
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.allorder, "method 'onViewClicked'");
    view7f09005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.topay, "method 'onViewClicked'");
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myInfo, "method 'onViewClicked'");
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.togo, "method 'onViewClicked'");
    view7f09032f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.geted, "method 'onViewClicked'");
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toping, "method 'onViewClicked'");
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.valuation, "method 'onViewClicked'");
    view7f090360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite, "method 'onViewClicked'");
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.footer, "method 'onViewClicked'");
    view7f090123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "method 'onViewClicked'");
    view7f090051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setLogin, "method 'onViewClicked'");
    view7f090295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the fragment's view fields can still
    // be reset below.
    WodeFragment2 target = this.target;
    // A second unbind finds target already null and fails here instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting these fields stops the fragment from holding the views after unbinding.
    target.mineHead = null;
    target.name = null;
    target.messaga_count = null;
    target.myshop = null;

    // Each listener is removed before its field is nulled. None of these fields can be null at
    // this point, because findRequiredView throws rather than returning null, so the constructor
    // either set all of them or failed.
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f09032f.setOnClickListener(null);
    view7f09032f = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
    view7f090051.setOnClickListener(null);
    view7f090051 = null;
    // setLogin is the last listener the constructor installed, so it is released last.
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
  }
}
