/*
 * Covers after-sale cases for an order that has been received (state 4). The tests file a refund
 * request and then read the case back in the after-sale list and its detail. They also check the
 * two input checks that block a submit, and the list's pull-to-refresh after a failed refresh. The
 * request helper reaches the request screen the way a user would, from the top row of tab 4.
 * Results are checked in StandIn's server store.
 */
package com.android.shopbeib.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.updata.activity.SaledetailActivity;
import com.android.shopbeib.updata.activity.SalelistActivity;
import com.android.shopbeib.updata.activity.SaleserviceActivity;
import com.android.shopbeib.view.mine.order.MyorderYgActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An after-sale request from a received order, then the case in the after-sale list and its detail. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    /** The after-sale screen as the to-evaluate tab's 申请售后 opens it for the newest order. */
    private static SaleserviceActivity request() {
        // Tab 4 lists orders in state 4, which Orders.place(4) creates through order_over.
        MyorderYgActivity orders = Orders.open(4);
        Orders.tap(orders, 4, R.id.liu);
        // The request screen is built from the intent that the tap started, so it carries the
        // order the row belongs to.
        return Robolectric.buildActivity(SaleserviceActivity.class, Orders.next(orders)).setup().get();
    }

    @Test
    public void afterSaleRequestAndItsDetail() throws Exception {
        String id = Orders.place(4);
        SaleserviceActivity activity = request();
        StandIn.click(activity.findViewById(R.id.result));
        // Picks the first reason in the popup; the store then records it as serviceType "1", and
        // the log shows it as 申请退货退款.
        OrderActionsTest.reason(0);
        ((EditText) activity.findViewById(R.id.tishi)).setText("洗后缩水");
        ((EditText) activity.findViewById(R.id.refundMoney)).setText("59");
        StandIn.click(activity.findViewById(R.id.commit));
        // A successful submit finishes the request screen, so the case exists in the store once it
        // is finishing.
        StandIn.idleUntil(activity::isFinishing);
        JsonObject service = StandIn.server.store.find("services", "orderId", id);
        assertEquals("1", service.get("serviceType").getAsString());
        assertEquals("59", service.get("refundMoney").getAsString());

        RecyclerView cases = Robolectric.buildActivity(SalelistActivity.class).setup().get().findViewById(R.id.recy_data);
        StandIn.idleUntil(() -> cases.getAdapter().getItemCount() > 0);
        StandIn.row(cases, 0).findViewById(R.id.seedetail).performClick();
        // The list's context is the SalelistActivity that was built above, so its started intents
        // are read from there.
        Intent detail = Orders.next((android.app.Activity) cases.getContext());
        assertEquals(service.get("id").getAsString(), detail.getStringExtra("id"));
        SaledetailActivity screen = Robolectric.buildActivity(SaledetailActivity.class, detail).setup().get();
        RecyclerView log = screen.findViewById(R.id.recy_data);
        // A new case has exactly one log entry, the request itself.
        StandIn.idleUntil(() -> log.getAdapter().getItemCount() == 1);
        RecyclerView goods = screen.findViewById(R.id.recy);
        assertTrue(StandIn.texts(goods).contains("男士纯棉短袖T恤"));
        assertTrue(StandIn.texts(log).contains("申请退货退款：洗后缩水"));
    }

    @Test
    public void aRefundNeedsADescriptionAndAnAmount() throws Exception {
        String id = Orders.place(4);
        SaleserviceActivity activity = request();
        StandIn.click(activity.findViewById(R.id.commit));
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.tishi)).setText("洗后缩水");
        StandIn.click(activity.findViewById(R.id.commit));
        assertEquals("请输入退款金额", ShadowToast.getTextOfLatestToast());
        // Neither refused submit may reach the server, so no case exists for the order.
        assertEquals(null, StandIn.server.store.find("services", "orderId", id));
    }

    @Test
    public void aFailedRefreshSaysSoAndLetsThePullRetry() throws Exception {
        // Cleared first, so the counts below (1, then 2) see only the cases posted in this test.
        StandIn.forget("services");
        String id = Orders.place(4);
        // Posted straight to the server, bypassing the request screen, to give the list one case.
        StandIn.post("appapi/order/commit", "uid", "1", "orderId", id, "serviceRemark", "洗后缩水");
        RecyclerView cases = Robolectric.buildActivity(SalelistActivity.class).setup().get().findViewById(R.id.recy_data);
        StandIn.await(cases, 1);
        // Per its name, this refresh runs while service_list fails; the list must keep working
        // afterwards.
        StandIn.pullWhileDown(cases, "/appapi/order/service_list");
        StandIn.post("appapi/order/commit", "uid", "1", "orderId", id, "serviceRemark", "颜色不对");
        StandIn.pull(cases);
        // The case posted after the failed refresh must appear on the next pull, bringing the rows
        // to 2.
        StandIn.await(cases, 2);
    }
}
