/*
 * Builds the pay screen straight from an existing order. The order is parsed from StandIn.order(9)
 * into the bean that the screen takes as its orderbean extra. Both answers of paying are checked
 * against the stored order's orderStatus: 1 while unpaid, 2 once paid.
 */
package com.android.shopbeib.cart;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.entity.GetAllOrderYgBean;
import com.android.shopbeib.pay.PaidPayer;
import com.android.shopbeib.updata.activity.TopaydetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Paying an unpaid order (TopaydetailActivity): the billing stand-in answers unpaid; paid only when a test says so. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void payingAnswersUnpaid() throws Exception {
        CartTest.cart();
        GetAllOrderYgBean.DataBean order = new Gson().fromJson(StandIn.order(9), GetAllOrderYgBean.DataBean.class);
        // orderStatus is read from this object after each click, so the test relies on the store
        // changing it in place.
        JsonObject stored = StandIn.server.store.find("orders", "orderId", order.getOrderId());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopaydetailActivity.class).putExtra("orderbean", order);
        TopaydetailActivity pay = Robolectric.buildActivity(TopaydetailActivity.class, intent).setup().get();
        assertEquals("合计：￥211.00", ((TextView) pay.findViewById(R.id.heji)).getText().toString());

        pay.findViewById(R.id.submit).performClick();
        // Checked right after the click with no wait, so the unpaid answer must arrive
        // synchronously.
        assertEquals("支付未完成，订单待付款", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored.get("orderStatus").getAsInt());

        // PaidPayer is a global switch; the finally resets it even on failure, so later tests get
        // the unpaid answer again.
        PaidPayer.set(true);
        try {
            pay.findViewById(R.id.submit).performClick();
            // The paid path finishes the screen, so waiting on isFinishing waits for that answer.
            StandIn.idleUntil(pay::isFinishing);
        } finally {
            PaidPayer.set(false);
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, stored.get("orderStatus").getAsInt());
    }
}
