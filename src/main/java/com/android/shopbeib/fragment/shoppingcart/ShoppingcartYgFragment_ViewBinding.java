/*
 * Binds ShoppingcartYgFragment's views found by id in the given root and routes clicks on
 * btn_del, btn_jie, btn_clear and chenge to onViewClicked; unbind clears them, once.
 */
package com.android.shopbeib.fragment.shoppingcart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.shopbeib.R;

public class ShoppingcartYgFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ShoppingcartYgFragment target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners; btn_del and
   * btn_clear are held nowhere else.
   */
  private View viewbtn_del;

  private View viewbtn_jie;

  private View viewbtn_clear;

  private View viewchenge;

  @UiThread
  public ShoppingcartYgFragment_ViewBinding(final ShoppingcartYgFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up as a plain View, stored in its field, then given a
    // listener.
    View view;
    // The required lookups throw if the id is not in the layout or the view is of another type,
    // and the message names the field, so a layout change fails at bind time.
    target.image = Utils.findRequiredViewAsType(source, R.id.linearimage, "field 'image'", LinearLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.lindel = Utils.findRequiredViewAsType(source, R.id.lindel, "field 'lindel'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chenge, "field 'chenge' and method 'onViewClicked'");
    target.chenge = Utils.castView(view, R.id.chenge, "field 'chenge'", CheckBox.class);
    viewchenge = view;
    // DebouncingOnClickListener ignores clicks that follow a handled one too quickly, so a fast
    // double tap reaches onViewClicked once; the clicked view is passed on so the fragment can
    // tell the four apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jie, "field 'btn_jie' and method 'onViewClicked'");
    target.btn_jie = Utils.castView(view, R.id.btn_jie, "field 'btn_jie'", TextView.class);
    viewbtn_jie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.heji = Utils.findRequiredViewAsType(source, R.id.heji, "field 'heji'", TextView.class);
    target.allcheck = Utils.findRequiredViewAsType(source, R.id.allcheck, "field 'allcheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "method 'onViewClicked'");
    viewbtn_del = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    viewbtn_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once, when the views are done with; a second call throws. Nulling the fragment's fields
   * and removing the listeners breaks the links between the views and the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is cleared, so the fragment's fields can still be
    // nulled below.
    ShoppingcartYgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.recy = null;
    target.lindel = null;
    target.lin = null;
    target.chenge = null;
    target.btn_jie = null;
    target.heji = null;
    target.allcheck = null;

    viewchenge.setOnClickListener(null);
    viewchenge = null;
    viewbtn_jie.setOnClickListener(null);
    viewbtn_jie = null;
    viewbtn_del.setOnClickListener(null);
    viewbtn_del = null;
    viewbtn_clear.setOnClickListener(null);
    viewbtn_clear = null;
  }
}
