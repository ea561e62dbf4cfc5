/*
 * Drives InvoiceActivity and the InvoiceaddActivity form it starts. It adds an invoice with the
 * tax code missing and then with it, edits the same row, and deletes it. The form is built from
 * the Intent the list screen started. The list reloads only when its screen pauses and resumes, so
 * the test forces pause().resume() after each form finishes. Records are checked in the invoices
 * collection for uid 9. The second test covers a failed list refresh, then a pull that shows a
 * record added directly by a request.
 */
package com.android.shopbeib.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.updata.activity.InvoiceActivity;
import com.android.shopbeib.updata.activity.InvoiceaddActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 我的发票 adds, edits and deletes an invoice title; the form refuses an empty required field. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    @Test
    public void addEditDelete() throws Exception {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "9");
        // The controller is kept so the list screen can be paused and resumed after each form.
        ActivityController<InvoiceActivity> controller = Robolectric.buildActivity(InvoiceActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recy_message);

        StandIn.click(controller.get().findViewById(R.id.add_invoice));
        InvoiceaddActivity form = form(shadowOf(controller.get()).getNextStartedActivity());
        set(form, R.id.invoiceHead, "杭州某某科技有限公司");
        StandIn.click(form.findViewById(R.id.edit_login));
        // The head is filled but invoiceCode is empty, so the form refuses with the tax-code
        // toast.
        assertEquals("请填公司税号", ShadowToast.getTextOfLatestToast());
        set(form, R.id.invoiceCode, "91330100MA2XXXXX0X");
        StandIn.click(form.findViewById(R.id.edit_login));
        // A valid save finishes the form screen.
        StandIn.idleUntil(form::isFinishing);
        // Returning from the form is simulated by pause then resume, which makes the list load
        // again.
        controller.pause().resume();
        StandIn.await(list, 1);

        StandIn.row(list, 0).findViewById(R.id.edit).performClick();
        // The edit Intent carries the row into the form, so the invoiceCode typed at add time is
        // still saved after this edit.
        form = form(shadowOf(controller.get()).getNextStartedActivity());
        // Tapping invoiceType switches the type; the saved value becomes 1.
        StandIn.click(form.findViewById(R.id.invoiceType));
        set(form, R.id.invoiceAddr, "杭州市文三路1号");
        set(form, R.id.invoicePhoneNumber, "0571-88888888");
        set(form, R.id.invoiceBankName, "工商银行");
        set(form, R.id.invoiceBankNo, "6222000000000000");
        StandIn.click(form.findViewById(R.id.edit_login));
        StandIn.idleUntil(form::isFinishing);
        // find gives uid 9's invoice, edited in place; the empty check after the delete shows no
        // second record was added.
        JsonObject saved = StandIn.server.store.find("invoices", "uid", 9);
        assertEquals(1, saved.get("invoiceType").getAsInt());
        assertEquals("工商银行", saved.get("invoiceBankName").getAsString());
        assertEquals("91330100MA2XXXXX0X", saved.get("invoiceCode").getAsString());

        controller.pause().resume();
        // The reload shows the edited row (the list had one row before it already).
        StandIn.idleUntil(() -> ((TextView) StandIn.row(list, 0).findViewById(R.id.invoiceBankName)).getText().toString().equals("工商银行"));
        // Deleting the only row empties both the list and the stored invoices.
        StandIn.row(list, 0).findViewById(R.id.del).performClick();
        StandIn.await(list, 0);
        assertTrue(StandIn.server.store.where("invoices", "uid", 9).isEmpty());
    }

    @Test
    public void aFailedRefreshSaysSoAndLetsThePullRetry() throws Exception {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "3");
        RecyclerView list = Robolectric.buildActivity(InvoiceActivity.class).setup().get().findViewById(R.id.recy_message);
        StandIn.pullWhileDown(list, "/appapi/users/get_invoices_list");
        // Adds an invoice through the request directly, without the form, so the next pull has a
        // row to show.
        StandIn.post("appapi/users/invoices_add", "uid", "3", "invoiceHead", "杭州某某科技有限公司", "invoiceCode", "91330100MA2XXXXX0X");
        // One plain pull after the failed refresh must load that row.
        StandIn.pull(list);
        StandIn.await(list, 1);
    }

    private static InvoiceaddActivity form(Intent intent) {
        // setup() brings the form up with the started Intent's extras.
        return Robolectric.buildActivity(InvoiceaddActivity.class, intent).setup().get();
    }

    private static void set(InvoiceaddActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }
}
