package com.android.shopbeib;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.shopbeib.utils.SpUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import shopserver.ShopServer;

/**
 * Test support: starts the stand-in shop server (stubs/server) on a free port of 127.0.0.1 and
 * points the app at it, signs a user in, and runs the paused main looper until a condition holds.
 */
public class StandIn {

    public static ShopServer server;

    /** Starts the server once and sets shop.base.url (read by URLConstant) to it; returns that URL. */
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
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("shop.base.url", "http://127.0.0.1:" + server.port() + "/");
        }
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
}
