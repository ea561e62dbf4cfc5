/*
 * Finds the views of a GoodsfunctionActivity layout, stores them in the activity's fields, and
 * sends clicks on the back, question and commit views to the activity's single onViewClicked
 * handler. The constructor does all of this binding at once, and unbind undoes it by nulling each
 * field and detaching each listener. The three View fields keep the clickable views so unbind can
 * still reach them. Each binding can be unbound only once.
 */
package com.android.shopbeib.updata.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.shopbeib.R;

public class GoodsfunctionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private GoodsfunctionActivity target;

  private View view7f090065;

  private View view7f09023b;

  private View view7f0900b5;

  @UiThread
  public GoodsfunctionActivity_ViewBinding(GoodsfunctionActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsfunctionActivity_ViewBinding(final GoodsfunctionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
    target.nameshop = Utils.findRequiredViewAsType(source, R.id.nameshop, "field 'nameshop'", CheckBox.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.allmoney = Utils.findRequiredViewAsType(source, R.id.allmoney, "field 'allmoney'", TextView.class);
    target.yunfei = Utils.findRequiredViewAsType(source, R.id.yunfei, "field 'yunfei'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.text_type = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'text_type'", TextView.class);
    target.realmoney = Utils.findRequiredViewAsType(source, R.id.realmoney, "field 'realmoney'", TextView.class);
    target.editCount = Utils.findRequiredViewAsType(source, R.id.edit_count, "field 'editCount'", EditText.class);
    target.recyImage = Utils.findRequiredViewAsType(source, R.id.recy_image, "field 'recyImage'", RecyclerView.class);
    // The looked-up view is kept in its own field because unbind has to remove this listener
    // later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090065 = view;
    // All three click targets share onViewClicked, which must tell them apart by view id. The
    // debouncing listener ignores a click that arrives before a previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question, "method 'onViewClicked'");
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsfunctionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before nulling its fields, so a repeated unbind fails at the check above
    // instead of running again.
    this.target = null;

    target.orderId = null;
    target.ordertime = null;
    target.nameshop = null;
    target.recy = null;
    target.allmoney = null;
    target.yunfei = null;
    target.jifen = null;
    target.text_type = null;
    target.realmoney = null;
    target.editCount = null;
    target.recyImage = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
  }
}
