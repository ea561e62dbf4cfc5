package com.android.shopbeib.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.fragment.wode.MyorderYgFragment2;
import com.android.shopbeib.view.mine.myshop.CashdetailYgActivity;
import com.android.shopbeib.view.mine.myshop.ChangeorderYgActivity;
import com.android.shopbeib.view.mine.myshop.MyshopYgActivity;
import com.android.shopbeib.view.mine.myshop.ShoporderdYgActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import shopserver.Store;

/** The shop owner's centre, signed in as the seeded owner (uid 2, shop 2). */
@RunWith(RobolectricTestRunner.class)
public class OwnerCentreTest {

    @Before
    public void setUp() throws IOException {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "2");
    }

    @Test
    public void ordersListAndChangeOrder() throws IOException {
        int id = order(2);
        RecyclerView list = centre(0);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(ShoporderdYgActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id + "", detail.getStringExtra("order_id"));
        assertEquals("1", detail.getStringExtra("uid"));
        TextView button = list.getChildAt(0).findViewById(R.id.order_button);
        assertEquals("修改", button.getText().toString());
        button.performClick();
        Intent change = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(id, change.getIntExtra("order_id", 0));
        Activity form = Robolectric.buildActivity(ChangeorderYgActivity.class, change).setup().get();
        ((EditText) form.findViewById(R.id.et_express)).setText("SF1234567890");
        form.findViewById(R.id.submit).performClick();
        StandIn.idleUntil(form::isFinishing);
        JsonObject stored = StandIn.server.store.find("orders", "orderId", id);
        assertEquals(3, stored.get("orderStatus").getAsInt());
        assertEquals("SF1234567890", stored.get("expressNum").getAsString());
    }

    @Test
    public void billsShowPaidOrders() throws IOException {
        order(1);
        int id = order(2);
        RecyclerView list = centre(1);
        String total = StandIn.server.store.find("orders", "orderId", id).get("realTotalMoney").getAsString();
        assertEquals("+" + total, text(list, 0, R.id.bill));
        assertEquals("待发货", text(list, 0, R.id.param));
        for (int i = 0; i < list.getChildCount(); i++) assertFalse(text(list, i, R.id.param).equals("待付款"));
    }

    @Test
    public void withdrawalsAndDetail() {
        RecyclerView list = centre(2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("提现 - 到支付宝13****4567", text(list, 0, R.id.name));
        assertEquals("￥1200.00", text(list, 0, R.id.money));
        list.getChildAt(0).performClick();
        Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("cash_id"));
        Activity detail = Robolectric.buildActivity(CashdetailYgActivity.class, intent).setup().get();
        TextView account = detail.findViewById(R.id.name);
        StandIn.idleUntil(() -> account.length() > 0);
        assertEquals("到账账户：13912345678", account.getText().toString());
        assertEquals("2024-06-20 15:30:00", ((TextView) detail.findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void scrolledWithdrawalsEachShowTheirOwnAccount() {
        // Listed newest first: ten Alipay phone numbers, two other accounts, a short Alipay account, one without account.
        JsonArray cash = StandIn.server.store.list("withdrawals");
        JsonArray added = new JsonArray();
        added.add(Store.obj("cash_id", 100, "shop_id", 2, "account_type", 1, "money", "1.00", "add_time", "2024-07-01 10:00:00"));
        added.add(Store.obj("cash_id", 101, "shop_id", 2, "account_type", 1, "account", "a@qq.com", "money", "1.00", "add_time", "2024-07-01 10:00:00"));
        for (int i = 0; i < 12; i++) {
            added.add(Store.obj("cash_id", 102 + i, "shop_id", 2, "account_type", i < 2 ? 2 : 1, "account", "13912345678", "money", "1.00", "add_time", "2024-07-01 10:00:00"));
        }
        cash.addAll(added);
        try {
            MyshopYgActivity activity = Robolectric.buildActivity(MyshopYgActivity.class).setup().get();
            ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
            RecyclerView list = activity.findViewById(R.id.recy);
            StandIn.await(list, 16);
            // A short list, scrolled to its end: rows leaving the top are rebound further down.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 400);
            Map<Integer, String> names = new HashMap<>();
            for (int i = 0; i < 40; i++) {
                for (int c = 0; c < list.getChildCount(); c++) names.put(list.getChildAdapterPosition(list.getChildAt(c)), StandIn.text(list.getChildAt(c), R.id.name));
                list.scrollBy(0, 50);
            }
            assertEquals("提现 - 到支付宝13****4567", names.get(9));
            assertEquals("", names.get(10));
            assertEquals("", names.get(11));
            assertEquals("提现 - 到支付宝a@****om", names.get(12));
            assertEquals("提现 - 到支付宝****", names.get(13));
        } finally {
            for (int i = 0; i < added.size(); i++) cash.remove(added.get(i));
        }
    }

    @Test
    public void buyersReminderShowsHere() throws IOException {
        int id = order(2);
        StandIn.signIn(RuntimeEnvironment.getApplication(), "1");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyorderYgFragment2("2")).commitNow();
        RecyclerView orders = host.findViewById(R.id.recy);
        StandIn.idleUntil(() -> StandIn.layout(orders).findViewById(R.id.cui) != null);
        orders.findViewById(R.id.cui).performClick();
        StandIn.idleUntil(() -> "提醒成功".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.signIn(RuntimeEnvironment.getApplication(), "2");
        RecyclerView list = centre(3);
        String sn = StandIn.server.store.find("orders", "orderId", id).get("orderNo").getAsString();
        assertEquals("订单号:" + sn, text(list, 0, R.id.orderId));
        assertEquals("小明", text(list, 0, R.id.name));
    }

    @Test
    public void changeOnlyOnPaidUnfinishedOrders() throws IOException {
        order(5);
        order(1);
        order(2);
        RecyclerView list = centre(0);
        TextView[] buttons = new TextView[3];
        for (int i = 0; i < 3; i++) buttons[i] = list.getChildAt(i).findViewById(R.id.order_button);
        assertEquals("修改", buttons[0].getText().toString());
        assertEquals("未支付", buttons[1].getText().toString());
        assertEquals("已完成", buttons[2].getText().toString());
        assertTrue(buttons[0].isClickable());
        assertFalse(buttons[1].isClickable() || buttons[2].isClickable());
    }

    /** The owner's centre on tab i, once its list has rows, laid out. */
    private static RecyclerView centre(int i) {
        MyshopYgActivity activity = Robolectric.buildActivity(MyshopYgActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(i).select();
        RecyclerView list = activity.findViewById(R.id.recy);
        StandIn.idleUntil(() -> StandIn.layout(list).getChildCount() > 0);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return StandIn.text(StandIn.row(list, row), id);
    }

    /** Buyer uid 1 orders goods 7 (shop 2) through the cart as the app does; the store sets the state, as payment never pays. */
    private static int order(int state) throws IOException {
        int id = StandIn.order(7).get("orderId").getAsInt();
        StandIn.server.store.find("orders", "orderId", id).addProperty("orderStatus", state);
        return id;
    }
}
