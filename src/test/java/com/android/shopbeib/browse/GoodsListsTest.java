/*
 * Walks three list screens against the seeded server store. For each one it waits on the main
 * looper until the list has rows, reads the row texts, clicks a row and checks the Intent that
 * Robolectric records for the next activity. The second test makes each list's endpoint fail while
 * the list is pulled to refresh, and expects a toast on each of two pulls.
 */
package com.android.shopbeib.browse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.framework.module.commodity.activity.CommodityDetailsYgActivity;
import com.android.shopbeib.framework.module.home.activity.ListEliteGoodsYgActivity;
import com.android.shopbeib.framework.module.home.activity.ListHotGoodsYgActivity;
import com.android.shopbeib.framework.module.home.activity.RecommendShopListYgActivity;
import com.android.shopbeib.updata.activity.ShopdetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The hot goods, elite goods and recommended shops lists, each opening what a row shows. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListsTest {

    @Test
    public void listsShowTheStoreAndOpenGoodsAndShops() throws Exception {
        StandIn.start();
        // Hot goods: every goods, best sellers first; a tile opens its goods page.
        ListHotGoodsYgActivity hot = Robolectric.buildActivity(ListHotGoodsYgActivity.class).setup().get();
        RecyclerView list = hot.findViewById(R.id.list_hot_goods);
        // The list is empty until the reply has been delivered on the main looper.
        StandIn.idleUntil(() -> StandIn.count(list) > 0);
        List<String> shown = StandIn.texts(list);
        assertEquals(10, StandIn.count(list));
        // The first four texts are the first tile's name, price and paid count, then the second
        // tile's name.
        assertEquals(List.of("蓝牙耳机", "￥199.00", "800人付款", "智能手机X1"), shown.subList(0, 4));
        // Row 1 is the second best seller, goods 6 of shop 2; clicking starts
        // CommodityDetailsYgActivity with both ids as int extras.
        StandIn.row(list, 1).performClick();
        Intent next = shadowOf(hot).getNextStartedActivity();
        assertEquals(CommodityDetailsYgActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("gid", 0));
        assertEquals(2, next.getIntExtra("shop_id", 0));

        // Elite goods: the five marked best, paged; a row opens its goods page in its shop.
        ListEliteGoodsYgActivity elite = Robolectric.buildActivity(ListEliteGoodsYgActivity.class).setup().get();
        RecyclerView best = elite.findViewById(R.id.list_elite_goods);
        StandIn.idleUntil(() -> StandIn.count(best) > 0);
        // Exactly five goods are marked elite, so the list holds five rows.
        assertEquals(5, StandIn.count(best));
        assertEquals("女士碎花连衣裙", StandIn.texts(best).get(0));
        // Row 4 is the last of the five: goods 10, again in shop 2.
        StandIn.row(best, 4).performClick();
        next = shadowOf(elite).getNextStartedActivity();
        assertEquals(10, next.getIntExtra("gid", 0));
        assertEquals(2, next.getIntExtra("shop_id", 0));

        // Recommended shops: a row's "进店" opens that shop.
        RecommendShopListYgActivity shops = Robolectric.buildActivity(RecommendShopListYgActivity.class).setup().get();
        RecyclerView rows = shops.findViewById(R.id.recommend_shop_list);
        StandIn.idleUntil(() -> StandIn.count(rows) > 0);
        assertEquals(List.of("优品服饰旗舰店", "进店", "极客数码专营店", "进店"), StandIn.texts(rows));
        // Only the 进店 button opens the shop, and its shop_id goes as a String, unlike the int
        // extras of the goods pages.
        StandIn.row(rows, 1).findViewById(R.id.jindian_recomshoplist).performClick();
        next = shadowOf(shops).getNextStartedActivity();
        assertEquals(ShopdetailActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 is the second shop in the list, 极客数码专营店, with id "2".
        assertEquals("2", next.getStringExtra("shop_id"));
    }

    @Test
    public void aFailedRefreshSaysSoAndLetsThePullRetry() throws Exception {
        StandIn.start();
        // Each screen is paired with the endpoint its list loads from, and it is the only route
        // made to fail while that screen is pulled.
        pullTwiceWhileDown(Robolectric.buildActivity(ListHotGoodsYgActivity.class).setup().get(),
                R.id.list_hot_goods, "/appapi/goods/list_hot_goods");
        pullTwiceWhileDown(Robolectric.buildActivity(ListEliteGoodsYgActivity.class).setup().get(),
                R.id.list_elite_goods, "/appapi/goods/list_elite_goods");
        pullTwiceWhileDown(Robolectric.buildActivity(RecommendShopListYgActivity.class).setup().get(),
                R.id.recommend_shop_list, "/appapi/shop/recommend_shop_list");
    }

    /** Pulls the screen's list twice while the server fails path: each pull ends with a toast. */
    private static void pullTwiceWhileDown(Activity screen, int id, String path) throws Exception {
        RecyclerView list = screen.findViewById(id);
        // The pull starts from a loaded list, so the toast it waits for comes from the refresh and
        // not from the first load.
        StandIn.idleUntil(() -> StandIn.count(list) > 0);
        StandIn.pullWhileDown(list, path);
        // The second pull only gets a toast if the failed refresh ended, so that a new pull sends
        // another request.
        StandIn.pullWhileDown(list, path);
    }
}
