package com.android.shopbeib;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import shopserver.ShopServer;

/**
 * Test support: starts the stand-in shop server (stubs/server) on a free port of 127.0.0.1 and
 * points the app at it, posts to it, signs a user in, runs the paused main looper until a condition
 * holds, and lays views out to read their texts and rows.
 */
public class StandIn {

    public static ShopServer server;

    /** Starts the server once a sandbox and sets shop.base.url (read by URLConstant) to it; returns that URL. */
    public static String start() throws IOException {
        // ButterKnife ignores clicks until a message it posts on the main looper runs; a test that
        // ends right after a click would leave clicks off for the next test in this JVM.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Each Robolectric sandbox (a @GraphicsMode(NATIVE) test has its own) holds its own server:
        // the setting names this one's, so the test's own posts reach the store it reads.
        if (server == null) server = ShopServer.start(0);
        System.setProperty("shop.base.url", "http://127.0.0.1:" + server.port() + "/");
        return System.getProperty("shop.base.url");
    }

    /** Stores the uid as the sign-in does. */
    public static void signIn(Context context, String uid) {
        SpUtils.putString(context, "uid", uid);
    }

    /** Idles the main looper (where the server's replies are delivered) until cond holds, for up to 10 s. */
    public static void idleUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for the app");
            LockSupport.parkNanos(50_000_000);
        }
    }

    /** Posts the form fields (key, value pairs) to path, relative to the server's URL; returns the reply. */
    public static JsonObject post(String path, String... keyValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        Request request = new Request.Builder().url(start() + path).post(form.build()).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** Buyer uid 1 orders one of goods gid through the cart and add_order, as the app does; returns the order. */
    public static JsonObject order(int gid) throws IOException {
        post("appapi/goods/add_shopping", "uid", "1", "goods_id", gid + "", "buyNum", "1");
        return post("appapi/order/add_order", "uid", "1", "goods", gid + ":1").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** Drops user 1's rows of those store lists (what a test put in the cart, collected or visited). */
    public static void forget(String... lists) {
        for (String l : lists) server.store.where(l, "uid", "1").forEach(server.store.list(l)::remove);
    }

    /** Makes the server answer path (e.g. "/appapi/order/order_list") with HTTP 500 until the result is closed. */
    public static AutoCloseable down(String path) {
        ShopServer.Handler served = server.route(path, p -> {
            throw new IOException("down");
        });
        return () -> server.route(path, served);
    }

    /** Pulls list while the server fails path (see down) and waits for the screen's message of it. */
    public static void pullWhileDown(RecyclerView list, String path) throws Exception {
        try (AutoCloseable down = down(path)) {
            int shown = ShadowToast.shownToastCount();
            pull(list);
            idleUntil(() -> ShadowToast.shownToastCount() > shown);
        }
    }

    /**
     * Adds eleven copies of goods 3 in 女装 (ids 200 to 210, ￥100 to ￥200; the app adds no goods);
     * returns them, for the test to remove at its end.
     */
    public static List<JsonObject> addDresses() {
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i <= 10; i++) {
            JsonObject g = server.store.goods(3).deepCopy();
            g.addProperty("goodsId", 200 + i);
            g.addProperty("shopPrice", (100 + 10 * i) + ".00");
            added.add(g);
            server.store.list("goods").add(g);
        }
        return added;
    }

    /**
     * Pulls list down as a finger does ({action, ms, pulled}): down at the top, down past the pull
     * distance (50 dp), rests there, lifts.
     */
    public static void pull(RecyclerView list) {
        float y = 100 * list.getResources().getDisplayMetrics().density;
        int[][] moves = {{MotionEvent.ACTION_DOWN, 0, 0}, {MotionEvent.ACTION_MOVE, 50, 1}, {MotionEvent.ACTION_MOVE, 600, 1},
                {MotionEvent.ACTION_UP, 650, 1}};
        for (int[] m : moves) list.dispatchTouchEvent(MotionEvent.obtain(0, m[1], m[0], 100, 10 + m[2] * y, 0));
    }

    /** Clicks, then runs the looper: a ButterKnife click is taken only once the last one's re-enabling has run. */
    public static void click(View v) {
        v.performClick();
        idleUntil(() -> true);
    }

    /** Lays v out 1080 x 20000 px (every row of a list shows); returns v. */
    public static <T extends View> T layout(T v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
        return v;
    }

    /** The texts of v, laid out, depth first. */
    public static List<String> texts(View v) {
        return collect(layout(v));
    }

    private static List<String> collect(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(collect(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits until the list shows n rows. */
    public static void await(RecyclerView list, int n) {
        idleUntil(() -> count(list) == n);
    }

    /** The view of row i of the list, laid out. */
    public static View row(RecyclerView list, int i) {
        return layout(list).findViewHolderForAdapterPosition(i).itemView;
    }
}
