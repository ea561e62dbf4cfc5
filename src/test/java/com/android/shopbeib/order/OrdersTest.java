package com.android.shopbeib.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.StandIn;
import com.android.shopbeib.view.mine.order.MyorderYgActivity;
import com.android.shopbeib.view.mine.myshop.ShoporderdYgActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The orders screen: a tab per state, each listing its orders newest first, paged by ten. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Test
    public void eachTabListsItsOrders() throws Exception {
        String[] ids = new String[7];
        for (int state = 1; state <= 6; state++) ids[state] = Orders.place(state);
        ids[0] = ids[6]; // 全部: the newest of all
        for (int tab = 0; tab <= 6; tab++) {
            MyorderYgActivity activity = Orders.open(tab);
            Orders.list(activity, tab).getChildAt(0).performClick();
            Intent detail = Orders.next(activity);
            assertEquals(ShoporderdYgActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("tab " + tab, ids[tab], detail.getStringExtra("order_id"));
        }
    }

    @Test
    public void tabsPageByTenAndStopAtTheEnd() throws Exception {
        do Orders.place(1); while (StandIn.server.store.where("orders", "uid", 1).size() < 11);
        int all = StandIn.server.store.where("orders", "uid", 1).size();
        RecyclerView recy = Orders.list(Orders.open(0), 0);
        assertEquals(10, recy.getAdapter().getItemCount());
        while (recy.getAdapter().getItemCount() < all) {
            int before = recy.getAdapter().getItemCount();
            loadMore(recy);
                StandIn.idleUntil(() -> recy.getAdapter().getItemCount() > before);
        }
        loadMore(recy);
        long end = System.currentTimeMillis() + 500;
        StandIn.idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(all, recy.getAdapter().getItemCount());
    }

    @Test
    public void aPullRefreshesAShortTabOnce() throws Exception {
        StandIn.forget("orders");
        Orders.place(1);
        Orders.place(1);
        RecyclerView recy = Orders.list(Orders.open(1), 1);
        RecyclerView.Adapter<?> before = recy.getAdapter();
        StandIn.pull(recy);
        StandIn.idleUntil(() -> recy.getAdapter() != before);
        long end = System.currentTimeMillis() + 500;
        StandIn.idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(2, recy.getAdapter().getItemCount());
    }

    @Test
    public void aFailedRefreshSaysSoAndLetsThePullRetry() throws Exception {
        StandIn.forget("orders");
        Orders.place(1);
        RecyclerView recy = Orders.list(Orders.open(1), 1);
        StandIn.pullWhileDown(recy, "/appapi/order/all_orders_to_pay");
        Orders.place(1);
        StandIn.pull(recy);
        StandIn.await(recy, 2);
    }

    private static void loadMore(RecyclerView recy) {
        StandIn.layout(recy);
        recy.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void hostPassesThePayResultToTheTabs() throws Exception {
        Orders.place(1);
        MyorderYgActivity activity = Orders.open(1);
        Orders.list(activity, 1);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        activity.onResp(resp);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
