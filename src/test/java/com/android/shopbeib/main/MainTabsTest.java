/*
 * Starts MainYgActivity after StandIn.start and walks the rendered view tree to find labels, then
 * taps them and checks the Intent each tap starts. find searches only shown views, parent before
 * children, so the first match in layout order wins. Other tests cover the cart tab chosen by the
 * type extra, and the price sort and load-more of a category's goods list. They also cover a
 * category fragment that must survive recreation, and a failed refresh retried by pulling.
 */
package com.android.shopbeib.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.fragment.shoppingcart.ShoppingcartYgFragment;
import com.android.shopbeib.framework.module.commodity.activity.CommodityDetailsYgActivity;
import com.android.shopbeib.framework.module.home.activity.ListHotGoodsYgActivity;
import com.android.shopbeib.framework.module.home.activity.SearchYgActivity;
import com.android.shopbeib.framework.module.home.fragment.HomeTabTypeYgFragment;
import com.android.shopbeib.view.main.MainYgActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launcher's four tabs, the home tab's category goods and the categories tab. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test begins right after StandIn.start.
        StandIn.start();
    }

    /** The first view under root (itself included) that is shown and matches. */
    static View find(View root, Predicate<View> match) {
        // A matching shown parent is returned even when a child also matches; isShown also checks
        // ancestors, so views under hidden tabs never match.
        if (root.isShown() && match.test(root)) return root;
        // A view that is not a ViewGroup skips the loop and yields null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), match);
            if (v != null) return v;
        }
        return null;
    }

    static View text(View root, String text) {
        // Compares the whole text exactly, not a substring.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    @Test
    public void startShowsFourTabsAndHomeGoods() {
        MainYgActivity main = Robolectric.buildActivity(MainYgActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tab);
        assertEquals(4, tabs.getTabCount());
        // Tab index 2 is the cart tab.
        assertEquals("购物车", tabs.getTabAt(2).getText());
        View root = main.getWindow().getDecorView();
        // One tab per top category; the first shows its child categories and its goods.
        StandIn.idleUntil(() -> text(root, "数码") != null && text(root, "男装") != null
                && text(root, "男士纯棉短袖T恤") != null);
        ((View) text(root, "男士纯棉短袖T恤").getParent()).performClick();
        // The tap went to the label's parent, which handles the click; that goods opens with gid
        // 1.
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityDetailsYgActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1, goods.getIntExtra("gid", 0));
        main.findViewById(R.id.hot_home).performClick();
        Intent hot = shadowOf(main).getNextStartedActivity();
        assertEquals(ListHotGoodsYgActivity.class.getName(), hot.getComponent().getClassName());
        // The hot entry opens the goods list with no cate_id, unlike the category tile in the next
        // test.
        assertFalse(hot.hasExtra("cate_id"));
        // Tapping entries starts other screens without finishing the main one.
        assertFalse(main.isFinishing());
    }

    @Test
    public void typeOneOpensTheCart() {
        // Signs in as uid 1 before the activity starts, since the cart tab is shown at once.
        StandIn.signIn(RuntimeEnvironment.getApplication(), "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainYgActivity.class).putExtra("type", "1");
        MainYgActivity main = Robolectric.buildActivity(MainYgActivity.class, intent).setup().get();
        // Finds the cart fragment by class among all added fragments; get() throws if none was
        // added.
        Fragment cart = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShoppingcartYgFragment).findFirst().get();
        // The type extra "1" makes the cart fragment the shown one at start.
        assertTrue(cart.isVisible());
        assertFalse(main.isFinishing());
    }

    @Test
    public void categoryTileOpensTheCategoryGoods() {
        MainYgActivity main = Robolectric.buildActivity(MainYgActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(1).select();
        View root = main.getWindow().getDecorView();
        // Tab 1 shows the category tiles, which load asynchronously.
        StandIn.idleUntil(() -> text(root, "女装") != null);
        ((View) text(root, "女装").getParent()).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ListHotGoodsYgActivity.class.getName(), list.getComponent().getClassName());
        // The tile's Intent carries that category's cate_id, 12, and the goods list below is built
        // from this same Intent.
        assertEquals(12, list.getIntExtra("cate_id", 0));
        main.findViewById(R.id.mainsearch_type).performClick();
        assertEquals(SearchYgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Eleven more goods in 女装, ￥100 to ￥200; removed at the end.
        List<JsonObject> added = StandIn.addDresses();
        // The finally removes the added goods even when an assertion fails, so later tests see the
        // goods list as before.
        try {
            // 价格 tapped twice: dearest first, and load-more goes on in that order, each goods once.
            ListHotGoodsYgActivity goods = Robolectric.buildActivity(ListHotGoodsYgActivity.class, list).setup().get();
            RecyclerView rows = goods.findViewById(R.id.list_hot_goods);
            StandIn.await(rows, 10);
            StandIn.click(goods.findViewById(R.id.lin_price));
            // After the first tap the second text is ￥100.00, the lowest price; the second tap
            // turns the order round so it reads ￥200.00, the highest.
            StandIn.idleUntil(() -> StandIn.texts(rows).get(1).equals("￥100.00"));
            StandIn.click(goods.findViewById(R.id.lin_price));
            StandIn.idleUntil(() -> StandIn.texts(rows).get(1).equals("￥200.00"));
            // Reports the scroll as stopped, which is when load-more runs; no real scroll takes
            // place.
            rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            // 13 is every goods of the category: the 11 added, ￥100 to ￥200 in steps of ￥10, plus
            // ￥199.00 and ￥159.00; the list below checks each appears once, dearest first.
            StandIn.await(rows, 13);
            assertEquals(List.of("￥200.00", "￥199.00", "￥190.00", "￥180.00", "￥170.00", "￥160.00", "￥159.00",
                    "￥150.00", "￥140.00", "￥130.00", "￥120.00", "￥110.00", "￥100.00"),
                    StandIn.texts(rows).stream().filter(t -> t.startsWith("￥")).toList());
        } finally {
            // Removes the very objects addDresses returned, so only those goods leave the store.
            added.forEach(StandIn.server.store.list("goods")::remove);
        }
    }

    @Test
    public void aRecreatedCategoryTabKeepsItsCategory() {
        // A plain FragmentActivity hosts HomeTabTypeYgFragment on its own, outside MainYgActivity.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomeTabTypeYgFragment(2, 1)).commitNow();
        StandIn.idleUntil(() -> text(host.get().getWindow().getDecorView(), "智能手机X1") != null);
        // On recreate the fragment manager re-instantiates the fragment itself rather than through
        // this constructor call, so the same goods reappearing shows the category was kept across
        // recreation.
        host.recreate();
        StandIn.idleUntil(() -> text(host.get().getWindow().getDecorView(), "智能手机X1") != null);
    }

    @Test
    public void aFailedRefreshSaysSoAndLetsThePullRetry() throws Exception {
        MainYgActivity main = Robolectric.buildActivity(MainYgActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        StandIn.idleUntil(() -> text(root, "男士纯棉短袖T恤") != null);
        // The home tab's goods list, found among shown views only.
        RecyclerView list = (RecyclerView) find(root, v -> v.getId() == R.id.goodsListRecycle);
        StandIn.pullWhileDown(list, "/appapi/goods/get_goods_by_catId");
        // A second round checks that pulling still works after one failed refresh and its retry on
        // the same goods request path.
        StandIn.pullWhileDown(list, "/appapi/goods/get_goods_by_catId");
    }
}
