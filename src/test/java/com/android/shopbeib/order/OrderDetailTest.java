/*
 * Checks the order detail screen reached from an order row. It also checks the evaluation of a
 * received order from tab 4. Orders are placed through Orders, and the screens are built from the
 * intents the orders screen started. One test compares the detail's order number and goods with
 * the store's order. The other two check that an evaluation finishes the order as state 5, and
 * that it needs a text.
 */
package com.android.shopbeib.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.view.mine.myshop.ShoporderdYgActivity;
import com.android.shopbeib.view.mine.order.MyorderYgActivity;
import com.android.shopbeib.view.mine.order.ShowevaluateYgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The order detail opened from an order row, and the evaluation of a received order. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @Test
    public void orderDetail() throws Exception {
        String id = Orders.place(1);
        MyorderYgActivity orders = Orders.open(1);
        // Clicks the whole top row rather than one of its action views, which opens the detail.
        Orders.list(orders, 1).getChildAt(0).performClick();
        ShoporderdYgActivity activity = Robolectric.buildActivity(ShoporderdYgActivity.class, Orders.next(orders)).setup().get();
        TextView number = activity.findViewById(R.id.order_id);
        StandIn.idleUntil(() -> number.getText().length() > 0);
        // The shown number is the order's orderNo with the 订单编号： prefix.
        assertEquals("订单编号：" + Orders.order(id).get("orderNo").getAsString(), number.getText().toString());
        assertTrue(StandIn.texts(activity.findViewById(R.id.recy)).contains("男士纯棉短袖T恤"));
    }

    /** The evaluation screen as the to-evaluate tab's 评价 opens it for the newest order. */
    private static ShowevaluateYgActivity evaluate() {
        MyorderYgActivity orders = Orders.open(4);
        // Tab 4 lists received orders (state 4), and ping is that row's evaluate action.
        Orders.tap(orders, 4, R.id.ping);
        Intent intent = Orders.next(orders);
        return Robolectric.buildActivity(ShowevaluateYgActivity.class, intent).setup().get();
    }

    @Test
    public void evaluation() throws Exception {
        String id = Orders.place(4);
        ShowevaluateYgActivity activity = evaluate();
        ((EditText) activity.findViewById(R.id.edit_count)).setText("很合身");
        activity.findViewById(R.id.commit).performClick();
        StandIn.idleUntil(activity::isFinishing);
        // A submitted evaluation moves the order from 4 to 5.
        assertEquals(5, Orders.order(id).get("orderStatus").getAsInt());
        // Any review with this text for goods 1 passes, so reviews left by other tests do not
        // matter.
        assertTrue(StandIn.server.store.where("reviews", "content", "很合身").stream().anyMatch(r -> r.get("goodsId").getAsInt() == 1));
    }

    @Test
    public void anEvaluationNeedsAText() throws Exception {
        Orders.place(4);
        ShowevaluateYgActivity activity = evaluate();
        // An empty text is refused with a toast and the screen stays open; only the second commit
        // finishes it.
        activity.findViewById(R.id.commit).performClick();
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_count)).setText("很合身");
        activity.findViewById(R.id.commit).performClick();
        StandIn.idleUntil(activity::isFinishing);
    }
}
