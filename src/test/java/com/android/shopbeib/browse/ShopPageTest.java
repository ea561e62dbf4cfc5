/*
 * Robolectric tests of the shop activity. Before each test, setup opens goods 2 and taps its shop
 * button, so the shop id comes from the intent that the goods page builds. The shop has two
 * fragments, home groups at index 0 and all goods at index 1, and list finds a list inside one of
 * them. The controller field lets tests recreate, restart or destroy that same activity. After
 * each test, forget is given the lists that collects and footprints write to.
 */
package com.android.shopbeib.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.framework.module.commodity.activity.CommodityDetailsYgActivity;
import com.android.shopbeib.framework.module.home.activity.SearchYgActivity;
import com.android.shopbeib.updata.activity.ShopTypeActivity;
import com.android.shopbeib.updata.activity.ShopdetailActivity;
import com.android.shopbeib.updata.activity.ShopintroduceActivity;
import com.android.shopbeib.view.main.MainYgActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The shop page reached from a goods page: home groups, all goods sorted, collect, categories, introduction, cart. */
@RunWith(RobolectricTestRunner.class)
public class ShopPageTest {

    /**
     * This is kept so that tests can take the same activity through lifecycle steps.
     */
    private ActivityController<ShopdetailActivity> controller;
    private ShopdetailActivity shop;

    @Before
    public void openShopFromGoodsPage() throws Exception {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsYgActivity.class).putExtra("gid", 2);
        CommodityDetailsYgActivity goods = Robolectric.buildActivity(CommodityDetailsYgActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> StandIn.text(goods.getWindow().getDecorView(), R.id.commde_title).length() > 0);
        goods.findViewById(R.id.intoShop).performClick();
        controller = Robolectric.buildActivity(ShopdetailActivity.class, shadowOf(goods).getNextStartedActivity());
        shop = controller.setup().get();
        // Two fragments show that both shop pages exist, and list indexes into them.
        StandIn.idleUntil(() -> shop.getSupportFragmentManager().getFragments().size() == 2);
    }

    @After
    public void forget() {
        StandIn.forget("carts", "favorites", "footprints");
    }

    private RecyclerView list(int page, int id) {
        Fragment f = shop.getSupportFragmentManager().getFragments().get(page);
        // getView is null until the fragment has created its view, so callers wait for the two
        // fragments first.
        return f.getView().findViewById(id);
    }

    @Test
    public void shopHomeAllGoodsSortedCollectAndCart() {
        View screen = shop.getWindow().getDecorView();
        assertEquals("优品服饰旗舰店", StandIn.text(screen, R.id.shop_name));
        shop.findViewById(R.id.shopcheck).performClick();
        // The label changes only after the shop collect request answers.
        StandIn.idleUntil(() -> StandIn.text(screen, R.id.shopchecktext).equals("已收藏"));

        List<String> home = StandIn.texts(list(0, R.id.recy));
        // The home list flattens its groups into a group title followed by each goods name and
        // price.
        assertEquals(List.of("店主推荐", "男士纯棉短袖T恤", "￥59.00"), home.subList(0, 3));
        assertTrue(home.containsAll(List.of("最新上映", "精品促销", "热销商品")));
        // All goods: the shop's five, each once; then by sales.
        RecyclerView all = list(1, R.id.recycle_star);
        StandIn.idleUntil(() -> StandIn.count(all) > 0);
        assertEquals(5, StandIn.count(all));
        ((View) all.getParent()).findViewById(R.id.xiao).performClick();
        StandIn.idleUntil(() -> StandIn.texts(all).get(0).equals("女士碎花连衣裙"));
        // With three texts to a row, indices 3 to 6 cover the second row and the name in the
        // third.
        assertEquals(List.of("男士纯棉短袖T恤", "￥59.00", "320人付款", "儿童卡通卫衣"), StandIn.texts(all).subList(3, 7));

        shop.findViewById(R.id.shopping).performClick();
        Intent cart = shadowOf(shop).getNextStartedActivity();
        assertEquals(MainYgActivity.class.getName(), cart.getComponent().getClassName());
        // Type "1" is the extra that opens the main screen on its cart tab.
        assertEquals("1", cart.getStringExtra("type"));
    }

    @Test
    public void shopCategoriesOpenShopSearchAndIntroductionShows() {
        shop.findViewById(R.id.tab).performClick();
        ShopTypeActivity types = Robolectric.buildActivity(ShopTypeActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        // The pager makes its pages when laid out.
        StandIn.idleUntil(() -> !StandIn.texts(types.getWindow().getDecorView()).isEmpty() && types.getSupportFragmentManager().getFragments().size() == 2);
        View first = types.getSupportFragmentManager().getFragments().get(0).getView();
        // The first page shows a group title, a see-all link and then its subcategories.
        assertEquals(List.of("上装", "查看全部 >", "T恤", "开衫卫衣"), StandIn.texts(first));
        ((ViewGroup) first.findViewById(R.id.recycle_search)).getChildAt(1).performClick();
        Intent toSearch = shadowOf(types).getNextStartedActivity();
        assertEquals("1012", toSearch.getStringExtra("ct2"));
        SearchYgActivity search = Robolectric.buildActivity(SearchYgActivity.class, toSearch).setup().get();
        RecyclerView found = search.findViewById(R.id.recycle_star);
        StandIn.idleUntil(() -> StandIn.count(found) > 0);
        assertEquals(2, StandIn.count(found));
        assertEquals("女士针织开衫", StandIn.texts(found).get(0));

        shop.findViewById(R.id.shopdetail).performClick();
        ShopintroduceActivity intro = Robolectric.buildActivity(ShopintroduceActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        View page = intro.getWindow().getDecorView();
        StandIn.idleUntil(() -> StandIn.text(page, R.id.content).length() > 0);
        assertEquals("专注舒适好穿的日常服饰。", StandIn.text(page, R.id.content));
        assertEquals("020-10000001", StandIn.text(page, R.id.tel));
    }

    @Test
    public void aShopWithoutRecommendedGoodsListsOnlyItsOtherGroups() {
        List<JsonObject> recommended = StandIn.server.store.where("goods", "isRecom", 1);
        // Every recommended goods is unmarked, so the shop has no recommended group. finally sets
        // them all back to 1.
        recommended.forEach(g -> g.addProperty("isRecom", 0));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopdetailActivity.class).putExtra("shop_id", "1");
            // Opening with shop_id "1" directly reaches the same shop that setup reached through
            // goods 2.
            shop = Robolectric.buildActivity(ShopdetailActivity.class, intent).setup().get();
            StandIn.idleUntil(() -> shop.getSupportFragmentManager().getFragments().size() == 2);
            List<String> home = StandIn.texts(list(0, R.id.recy));
            // The home list must then start with the next group and its goods.
            assertEquals(List.of("最新上映", "儿童卡通卫衣"), home.subList(0, 2));
            assertFalse(home.contains("店主推荐"));
            assertTrue(home.containsAll(List.of("精品促销", "热销商品")));
        } finally {
            recommended.forEach(g -> g.addProperty("isRecom", 1));
        }
    }

    @Test
    public void theShopPageComesBackWhenRecreated() {
        // recreate destroys and rebuilds the activity, and both fragments have to reload their
        // lists.
        shop = controller.recreate().get();
        StandIn.idleUntil(() -> StandIn.count(list(1, R.id.recycle_star)) == 5);
        assertEquals(List.of("店主推荐", "男士纯棉短袖T恤"), StandIn.texts(list(0, R.id.recy)).subList(0, 2));
    }

    @Test
    public void aCollectTapOnAShopThatDidNotLoadDoesNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopdetailActivity.class).putExtra("shop_id", "99");
        // Shop id 99 does not load. After the one-second wait, the collect tap must leave the
        // label at 收藏店铺.
        shop = Robolectric.buildActivity(ShopdetailActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 1000;
        StandIn.idleUntil(() -> System.currentTimeMillis() > end);
        StandIn.click(shop.findViewById(R.id.shopcheck));
        assertEquals("收藏店铺", StandIn.text(shop.getWindow().getDecorView(), R.id.shopchecktext));
    }

    @Test
    public void theChosenSortStaysOnReturnFromAGoodsPage() {
        RecyclerView all = list(1, R.id.recycle_star);
        StandIn.idleUntil(() -> StandIn.count(all) > 0);
        ((View) all.getParent()).findViewById(R.id.xiao).performClick();
        StandIn.idleUntil(() -> StandIn.texts(all).get(0).equals("女士碎花连衣裙"));
        RecyclerView.Adapter<?> before = all.getAdapter();
        // These steps run pause, stop, restart, start and resume, as when returning from a goods
        // page.
        controller.pause().stop().restart().start().resume();
        // The list is fetched again with a new adapter, and it must still be in sales order.
        StandIn.idleUntil(() -> all.getAdapter() != before);
        assertEquals("女士碎花连衣裙", StandIn.texts(all).get(0));
    }

    @Test
    public void aFailedRefreshSaysSoAndLetsThePullRetry() throws Exception {
        RecyclerView all = list(1, R.id.recycle_star);
        StandIn.idleUntil(() -> StandIn.count(all) > 0);
        StandIn.layout(all);
        // A pull made while the shop goods endpoint fails must leave the list able to pull again.
        StandIn.pullWhileDown(all, "/appapi/shop/get_shop_goods_list");
        RecyclerView.Adapter<?> before = all.getAdapter();
        StandIn.pull(all);
        // A new adapter shows that the retry pull reloaded the list.
        StandIn.idleUntil(() -> all.getAdapter() != before);
    }

    @Test
    public void leavingWhileGoodsLoadIsQuiet() {
        RecyclerView all = list(1, R.id.recycle_star);
        StandIn.idleUntil(() -> StandIn.count(all) > 0);
        ((View) all.getParent()).findViewById(R.id.xiao).performClick();
        // The activity is destroyed right after the sort tap, while that load is still in flight.
        // The late reply that arrives during the wait must not crash it.
        controller.pause().stop().destroy();
        long end = System.currentTimeMillis() + 1000;
        StandIn.idleUntil(() -> System.currentTimeMillis() > end);
    }
}
