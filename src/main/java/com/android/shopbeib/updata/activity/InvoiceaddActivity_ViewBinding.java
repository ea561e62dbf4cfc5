/*
 * Binds the invoice form's radio group, edit texts, title and extra-field layout into
 * InvoiceaddActivity, and sends clicks on the back and submit views to its onViewClicked handler.
 * All binding happens in the constructor. unbind nulls each field and detaches both listeners, and
 * throws if it is called a second time.
 */
package com.android.shopbeib.updata.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.shopbeib.R;

public class InvoiceaddActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is nulled on unbind and checked to reject a repeated unbind.
   */
  private InvoiceaddActivity target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View view7f090065;

  private View view7f0900f4;

  @UiThread
  public InvoiceaddActivity_ViewBinding(InvoiceaddActivity target) {
    // Looks up views under the window's decor view, so the content view has to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceaddActivity_ViewBinding(final InvoiceaddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is absent or the view has
    // another class.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.invoiceHead = Utils.findRequiredViewAsType(source, R.id.invoiceHead, "field 'invoiceHead'", EditText.class);
    target.invoiceCode = Utils.findRequiredViewAsType(source, R.id.invoiceCode, "field 'invoiceCode'", EditText.class);
    target.invoiceAddr = Utils.findRequiredViewAsType(source, R.id.invoiceAddr, "field 'invoiceAddr'", EditText.class);
    target.invoicePhoneNumber = Utils.findRequiredViewAsType(source, R.id.invoicePhoneNumber, "field 'invoicePhoneNumber'", EditText.class);
    target.invoiceBankName = Utils.findRequiredViewAsType(source, R.id.invoiceBankName, "field 'invoiceBankName'", EditText.class);
    target.invoiceBankNo = Utils.findRequiredViewAsType(source, R.id.invoiceBankNo, "field 'invoiceBankNo'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The add layout holds the extra fields whose visibility the activity toggles.
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090065 = view;
    // The back and submit clicks both reach onViewClicked, which chooses the action by view id.
    // The debouncing listener ignores a click that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_login, "method 'onViewClicked'");
    view7f0900f4 = view;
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
    InvoiceaddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call fails fast.
    this.target = null;

    target.group = null;
    target.invoiceHead = null;
    target.invoiceCode = null;
    target.invoiceAddr = null;
    target.invoicePhoneNumber = null;
    target.invoiceBankName = null;
    target.invoiceBankNo = null;
    target.title = null;
    target.add = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
  }
}
