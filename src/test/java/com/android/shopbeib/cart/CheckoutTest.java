/*
 * Drives the order-confirmation screen, OrderdetailYgActivity, from two entry paths: ticked cart
 * lines, and the buy-now popup on a goods page. It then submits the screen and reads back the
 * orders written to StandIn.server.store. show builds the screen from whatever Intent the earlier
 * screen produced. submit clicks submit, waits for the unpaid toast, and returns only the orders
 * added since its count before the click. Both tests check that a created order stays at
 * orderStatus 1 and that the cart is empty afterwards.
 */
package com.android.shopbeib.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.framework.module.commodity.activity.CommodityDetailsYgActivity;
import com.android.shopbeib.view.home.OrderdetailYgActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Checkout from the cart and from buy-now creates the unpaid orders shown. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    static OrderdetailYgActivity show(Intent intent) {
        // setup() runs the activity through create, start and resume, so its views are laid out
        // before the test reads them.
        return Robolectric.buildActivity(OrderdetailYgActivity.class, intent).setup().get();
    }

    /** Submits the checkout screen; returns the orders it created, once paying has answered. */
    static List<JsonObject> submit(OrderdetailYgActivity checkout) {
        // Counting first lets submit return only the orders this click adds, leaving out orders
        // made during setup; this relies on new orders being appended at the end.
        int before = StandIn.server.store.list("orders").size();
        checkout.findViewById(R.id.submit).performClick();
        // The submit is asynchronous; the toast saying paying is not done marks the point where
        // checkout has finished its work.
        StandIn.idleUntil(() -> "支付未完成，订单待付款".equals(ShadowToast.getTextOfLatestToast()));
        // Read again after the wait so the list includes the new orders; subList from the earlier
        // count keeps just those.
        List<JsonObject> orders = StandIn.server.store.where("orders", null, null);
        return orders.subList(before, orders.size());
    }

    @Test
    public void checkoutFromTheCart() throws Exception {
        CartTest.cart(2, 1, 9, 1);
        View root = CartTest.open();
        CartTest.check(root, 0, 0);
        CartTest.check(root, 1, 0);
        OrderdetailYgActivity checkout = show(CartTest.checkout(root));
        // ￥348.00 is the sum of the two orders checked below: 137.00 + 211.00.
        assertEquals("合计：￥348.00", ((TextView) checkout.findViewById(R.id.heji)).getText().toString());
        List<JsonObject> orders = submit(checkout);
        // One submit creates two separate orders here, and their totals add up to the shown total.
        assertEquals(2, orders.size());
        assertEquals("137.00", orders.get(0).get("realTotalMoney").getAsString());
        assertEquals("211.00", orders.get(1).get("realTotalMoney").getAsString());
        assertEquals(1, orders.get(1).get("orderStatus").getAsInt());
        // The checked-out lines leave the cart, so no cart lines remain.
        assertEquals(0, CartTest.lines().size());
    }

    @Test
    public void checkoutFromBuyNow() throws Exception {
        CartTest.cart();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsYgActivity.class)
                .putExtra("gid", 9).putExtra("shop_id", 2);
        CommodityDetailsYgActivity goods = Robolectric.buildActivity(CommodityDetailsYgActivity.class, intent).setup().get();
        // Waits until the yunfei text contains 12, so the goods details have answered before buy
        // is tapped.
        StandIn.idleUntil(() -> ((TextView) goods.findViewById(R.id.yunfei)).getText().toString().contains("12"));
        goods.findViewById(R.id.commdetail_buy).performClick();
        // Buy opens a popup window; its sure button confirms and leads to the checkout screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure).performClick();
        // The start is asynchronous, so this peeks without consuming until an Intent appears;
        // getNextStartedActivity then takes it.
        StandIn.idleUntil(() -> shadowOf(goods).peekNextStartedActivity() != null);
        OrderdetailYgActivity checkout = show(shadowOf(goods).getNextStartedActivity());
        // Buy-now shows the same 211.00 as the second cart order above.
        assertEquals("合计：￥211.00", ((TextView) checkout.findViewById(R.id.heji)).getText().toString());
        List<JsonObject> orders = submit(checkout);
        assertEquals(1, orders.size());
        assertEquals("211.00", orders.get(0).get("realTotalMoney").getAsString());
        assertEquals(1, orders.get(0).get("orderStatus").getAsInt());
        assertEquals(0, CartTest.lines().size());
    }
}
