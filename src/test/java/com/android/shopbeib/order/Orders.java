package com.android.shopbeib.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.adapter.MainVpFgYgAdapter;
import com.android.shopbeib.view.mine.order.MyorderYgActivity;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Order test support: orders placed as the app places them, the orders screen and its rows. */
final class Orders {

    /**
     * Places an order of goods 1 (shop 1) for uid 1 through the cart and add_order, and brings it to
     * state: paid (2) and shipped (3) only the store can make (billing and shop stand outside),
     * the later states through the app's own calls. Returns the order id.
     */
    static String place(int state) throws IOException {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "1");
        String id = StandIn.order(1).get("orderId").getAsString();
        if (state == 6) StandIn.post("appapi/order/cancel_orders", "uid", "1", "order_id", id, "reason", "1");
        if (state >= 2 && state <= 5) order(id).addProperty("orderStatus", Math.min(state, 3));
        if (state >= 4 && state < 6) StandIn.post("appapi/order/order_over", "uid", "1", "order_id", id);
        if (state == 5) StandIn.post("appapi/order/order_evaluate", "uid", "1", "order_id", id, "content", "好");
        return id;
    }

    static JsonObject order(String id) {
        return StandIn.server.store.find("orders", "orderId", id);
    }

    static MyorderYgActivity open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyorderYgActivity.class).putExtra("position", position);
        return Robolectric.buildActivity(MyorderYgActivity.class, intent).setup().get();
    }

    /** The order list of tab position once it shows rows, laid out. */
    static RecyclerView list(MyorderYgActivity activity, int position) {
        ViewPager vp = activity.findViewById(R.id.main_vp);
        View page = ((MainVpFgYgAdapter) vp.getAdapter()).getItem(position).getView();
        RecyclerView recy = page.findViewById(R.id.recy);
        StandIn.idleUntil(() -> StandIn.count(recy) > 0);
        return StandIn.layout(recy);
    }

    /** Taps the view of that id in the top row (the newest order) of tab position. */
    static void tap(MyorderYgActivity activity, int position, int id) {
        list(activity, position).getChildAt(0).findViewById(id).performClick();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
