/*
 * Exercises the actions on an order row of the orders screen: cancel, remind to ship, confirm
 * receipt, reject and change the address. Each test places an order in the state its tab lists,
 * and taps the action in the top row through Orders. It then polls StandIn's server store until
 * the order changes. The reason and popup helpers are shared with the after-sale and complaint
 * tests.
 */
package com.android.shopbeib.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.view.mine.AddressYgActivity;
import com.android.shopbeib.view.mine.order.MyorderYgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The order row's actions on the orders screen, each checked in the stand-in server's store. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {

    /** The reason popup once it is up; picks the reason of that row (none if -1) and confirms. */
    static PopupWindow reason(int row) {
        // Waits until the popup is showing, because it appears only after the tap has been
        // processed.
        StandIn.idleUntil(() -> popup() != null && popup().isShowing());
        View content = popup().getContentView();
        RecyclerView recy = content.findViewById(R.id.recy);
        // The reasons load after the popup is shown, so the rows are awaited before a row is
        // picked.
        StandIn.idleUntil(() -> recy.getAdapter().getItemCount() > 0);
        if (row >= 0) StandIn.row(recy, row).findViewById(R.id.check).performClick();
        content.findViewById(R.id.sure).performClick();
        // Returned so a caller can tell whether a refused confirm left the popup showing.
        return popup();
    }

    static PopupWindow popup() {
        // The most recent popup window of the whole application, whichever screen opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void await(String id, int state) {
        // Polls rather than reading once, because the status changes only after the app's request
        // is answered.
        StandIn.idleUntil(() -> Orders.order(id).get("orderStatus").getAsInt() == state);
    }

    @Test
    public void cancelWithAReason() throws Exception {
        String id = Orders.place(1);
        Orders.tap(Orders.open(1), 1, R.id.xiu);
        // Reason row 2 is expected to be stored as reason "3".
        reason(2);
        // 6 is the state that a cancelled order has in Orders.place.
        await(id, 6);
        assertEquals("3", Orders.order(id).get("reason").getAsString());
    }

    @Test
    public void cancelWithoutAReasonIsRefused() throws Exception {
        String id = Orders.place(1);
        Orders.tap(Orders.open(1), 1, R.id.xiu);
        // With no row ticked the confirm is refused, so the popup stays showing and the order
        // stays in state 1.
        assertTrue(reason(-1).isShowing());
        assertEquals("请选择取消订单的原因", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Orders.order(id).get("orderStatus").getAsInt());
    }

    @Test
    public void remindToShip() throws Exception {
        String id = Orders.place(2);
        Orders.tap(Orders.open(2), 2, R.id.cui);
        StandIn.idleUntil(() -> StandIn.server.store.find("reminders", "order_id", id) != null);
        // A reminder for the order must name shop 1, the shop of goods 1.
        assertEquals("1", StandIn.server.store.find("reminders", "order_id", id).get("shop_id").getAsString());
    }

    @Test
    public void confirmReceipt() throws Exception {
        String id = Orders.place(3);
        Orders.tap(Orders.open(3), 3, R.id.sure);
        // Confirming receipt moves a shipped order (3) to 4.
        await(id, 4);
    }

    @Test
    public void rejectWithAReason() throws Exception {
        String id = Orders.place(3);
        Orders.tap(Orders.open(3), 3, R.id.ju);
        reason(0);
        await(id, 6);
        // Reason row 0 is expected to be stored as reason "1".
        assertEquals("1", Orders.order(id).get("reason").getAsString());
    }

    @Test
    public void changeTheAddress() throws Exception {
        String id = Orders.place(1);
        MyorderYgActivity activity = Orders.open(1);
        Orders.tap(activity, 1, R.id.addr);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddressYgActivity.class.getName(), pick.getComponent().getClassName());
        // The pick extra starts the address screen in picking mode.
        assertTrue(pick.getBooleanExtra("pick", false));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address_id", 7)
                .putExtra("name", "小明").putExtra("phone", "13800000001").putExtra("address", "深圳市南山区"));
        // Only the address id of the result is checked, in the store's order record.
        StandIn.idleUntil(() -> Orders.order(id).get("addressId").getAsInt() == 7);
    }
}
