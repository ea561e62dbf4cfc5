package com.android.shopbeib.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.adapter.MainVpFgYgAdapter;
import com.android.shopbeib.view.mine.order.MyorderYgActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Order test support: orders placed as the app places them, the orders screen and its rows. */
final class Orders {

    static JsonObject post(String path, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(StandIn.start() + path).post(form.build()).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /**
     * Places an order of goods 1 (shop 1) for uid 1 through the cart and add_order, and brings it to
     * state: paid (2) and shipped (3) only the store can make (billing and shop stand outside),
     * the later states through the app's own calls. Returns the order id.
     */
    static String place(int state) throws IOException {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "1");
        post("appapi/goods/add_shopping", "uid", "1", "goods_id", "1", "buyNum", "1");
        String id = null;
        for (JsonElement o : post("appapi/order/add_order", "uid", "1", "goods", "1:1").getAsJsonArray("data")) {
            if (o.getAsJsonObject().get("shopId").getAsInt() == 1) id = o.getAsJsonObject().get("orderId").getAsString();
        }
        if (state == 6) post("appapi/order/cancel_orders", "uid", "1", "order_id", id, "reason", "1");
        if (state >= 2 && state <= 5) order(id).addProperty("orderStatus", Math.min(state, 3));
        if (state >= 4 && state < 6) post("appapi/order/order_over", "uid", "1", "order_id", id);
        if (state == 5) post("appapi/order/order_evaluate", "uid", "1", "order_id", id, "content", "好");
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
        StandIn.idleUntil(() -> recy.getAdapter() != null && recy.getAdapter().getItemCount() > 0);
        layout(recy);
        return recy;
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1000, v.getMeasuredHeight());
    }

    /** Taps the view of that id in the top row (the newest order) of tab position. */
    static void tap(MyorderYgActivity activity, int position, int id) {
        list(activity, position).getChildAt(0).findViewById(id).performClick();
    }

    /** Clicks, then runs the looper: a ButterKnife click is taken only once the last one's re-enabling has run. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        StandIn.idleUntil(() -> true);
    }

    /** The texts of a laid-out view tree, joined. */
    static String texts(View v) {
        StringBuilder out = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
