/*
 * Robolectric tests of the cart tab of the main activity, which is opened with type "1". cart
 * builds uid 1's cart on the server through the cart endpoints before the screen opens, and open
 * waits for the cart fragment's view and for its first load. A load counts as finished when the
 * checkout button's listener is no longer ButterKnife's DebouncingOnClickListener and differs from
 * the listener saved before the action. Helpers pick a shop by its list row and a goods by its
 * child within that row. checkout returns the started intent, whose shopCarBean extra holds one
 * bean per checked shop with its total and freight.
 */
package com.android.shopbeib.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.entity.ShopCarYgBean;
import com.android.shopbeib.fragment.shoppingcart.ShoppingcartYgFragment;
import com.android.shopbeib.view.main.LoginYgActivity;
import com.android.shopbeib.view.main.MainYgActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import butterknife.internal.DebouncingOnClickListener;
import shopserver.ShopServer;

/** The cart tab: check, totals with freight, quantity, delete, clear; its rules. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /** Signs uid 1 in and gives it a cart of these goods, goods id and count pairs, through the cart endpoints. */
    static void cart(int... goods) throws Exception {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "1");
        // The cart is emptied first, so lines left by earlier tests do not add to the totals.
        StandIn.post("appapi/goods/del_all_shopping", "uid", "1");
        // goods holds id and count pairs, so its length must be even, or goods[i + 1] reads past
        // the end.
        for (int i = 0; i < goods.length; i += 2) {
            StandIn.post("appapi/goods/add_shopping", "uid", "1", "goods_id", goods[i] + "", "buyNum", goods[i + 1] + "");
        }
    }

    static List<JsonObject> lines() {
        return StandIn.server.store.where("carts", "uid", "1");
    }

    /** The cart tab of the main screen, once its list and freights have loaded. */
    static View open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainYgActivity.class).putExtra("type", "1");
        MainYgActivity main = Robolectric.buildActivity(MainYgActivity.class, intent).setup().get();
        // A one-element array lets the lambda pass the fragment view out.
        View[] root = new View[1];
        StandIn.idleUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShoppingcartYgFragment).anyMatch(f -> (root[0] = f.getView()) != null));
        loaded(root[0], null);
        return root[0];
    }

    /** Idles until a list load has set a checkout listener other than `before` (the freight chain ended). */
    static void loaded(View root, View.OnClickListener before) {
        // Both checks are needed: the first rules out the button's initial listener, and the
        // second waits for a reload after an action.
        StandIn.idleUntil(() -> !(jie(root) instanceof DebouncingOnClickListener) && jie(root) != before);
    }

    static View.OnClickListener jie(View root) {
        View jie = root.findViewById(R.id.btn_jie);
        // This reads the listener through Robolectric's shadow of the view.
        return shadowOf(jie).getOnClickListener();
    }

    static View shop(View root, int i) {
        return StandIn.row(root.findViewById(R.id.recy), i);
    }

    static View item(View root, int shop, int k) {
        return ((ViewGroup) shop(root, shop).findViewById(R.id.goods)).getChildAt(k);
    }

    static void check(View root, int shop, int k) {
        item(root, shop, k).findViewById(R.id.check).performClick();
    }

    static String heji(View root) {
        return StandIn.text(root, R.id.heji);
    }

    /** Taps 结算 and returns the intent that opens the checkout screen. */
    static Intent checkout(View root) {
        // The root view's context is the main activity, which records the started checkout.
        Activity main = (Activity) root.getContext();
        root.findViewById(R.id.btn_jie).performClick();
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static List<ShopCarYgBean> shops(Intent intent) {
        return (List<ShopCarYgBean>) intent.getSerializableExtra("shopCarBean");
    }

    @Test
    public void checkTotalsQuantityDeleteClear() throws Exception {
        cart(2, 1, 9, 1); // shop 1: 男士休闲长裤 129 (freight 8 + 2 a piece more); shop 2: 蓝牙耳机 199 (freight 12)
        View root = open();
        check(root, 0, 0);
        check(root, 1, 0);
        // The total counts goods only: 129 + 199 = 328. Freight is added per shop in the checkout
        // extra, giving 129 + 8 = 137 and 199 + 12 = 211.
        assertEquals("合计：￥328.00", heji(root));
        List<ShopCarYgBean> shops = shops(checkout(root));
        assertEquals("137.0", shops.get(0).getHeji());
        assertEquals("8.0", shops.get(0).getYunfei());
        assertEquals("211.0", shops.get(1).getHeji());

        View.OnClickListener before = jie(root);
        ((ViewGroup) item(root, 0, 0).findViewById(R.id.jiajian)).getChildAt(2).performClick();
        assertEquals("合计：￥457.00", heji(root));
        // The reload that follows marks the server update, after which the line's count is 2.
        loaded(root, before);
        assertEquals(2, lines().get(0).get("cartNum").getAsInt());
        check(root, 0, 0);
        shops = shops(checkout(root));
        assertEquals("10.0", shops.get(0).getYunfei());
        // With two pieces the freight is 8 + 2 = 10, and the shop total is 2 × 129 + 10 = 268.
        assertEquals("268.0", shops.get(0).getHeji());

        root.findViewById(R.id.chenge).performClick();
        // chenge switches the tab to edit mode, which shows the delete bar.
        StandIn.idleUntil(() -> root.findViewById(R.id.lindel).getVisibility() == View.VISIBLE);
        before = jie(root);
        root.findViewById(R.id.btn_del).performClick();
        loaded(root, before);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, lines().size());
        // One cart line is left, and the list shows one shop row.
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.recy)).getAdapter().getItemCount());

        root.findViewById(R.id.btn_clear).performClick();
        // Clearing empties the store cart and shows the empty image.
        StandIn.idleUntil(() -> root.findViewById(R.id.linearimage).getVisibility() == View.VISIBLE);
        assertEquals(0, lines().size());
    }

    @Test
    public void totalsFollowTheChecks() throws Exception {
        cart(2, 1, 4, 2, 9, 1); // shop 1: 129 + 2 × 159; shop 2: 199
        View root = open();
        // The second goods of shop 1 is two pieces at 159, so 2 × 159 = 318.
        check(root, 0, 1);
        assertEquals("合计：￥318.00", heji(root));
        // Tapping a shop name checks all its goods: 318 + 199 = 517.
        shop(root, 1).findViewById(R.id.nameshop).performClick();
        assertEquals("合计：￥517.00", heji(root));
        // Checking the last unchecked goods checks the all box too, and the total becomes 517 +
        // 129 = 646.
        check(root, 0, 0);
        CheckBox all = root.findViewById(R.id.allcheck);
        assertTrue(all.isChecked());
        assertEquals("合计：￥646.00", heji(root));
        // The box is pressed before the click, as a finger tap would leave it. Off then gives
        // 0.00, and on again gives 646.00.
        all.setPressed(true);
        all.performClick();
        assertEquals("合计：￥0.00", heji(root));
        all.performClick();
        assertEquals("合计：￥646.00", heji(root));
    }

    @Test
    public void allBeforeTheCartHasLoadedChecksNothing() throws Exception {
        cart(2, 1);
        // With the list endpoint down the cart never loads, and tapping the all box must not fail.
        // The endpoint comes back when down is closed.
        try (AutoCloseable down = StandIn.down("/appapi/goods/shopping_list")) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainYgActivity.class).putExtra("type", "1");
            CheckBox all = Robolectric.buildActivity(MainYgActivity.class, intent).setup().get().findViewById(R.id.allcheck);
            all.setPressed(true);
            all.performClick();
        }
    }

    @Test
    public void aListReplyAfterTheCartClosedIsDropped() throws Exception {
        cart(2, 1);
        // The server holds the list reply until the main screen has gone.
        CountDownLatch gone = new CountDownLatch(1);
        ShopServer.Handler[] list = new ShopServer.Handler[1];
        // route hands back the old handler into list[0]. The wrapper calls that old handler only
        // once the latch opens, so the list reply cannot arrive until after the destroy.
        list[0] = StandIn.server.route("/appapi/goods/shopping_list", p -> {
            gone.await();
            return list[0].handle(p);
        });
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainYgActivity.class).putExtra("type", "1");
            Robolectric.buildActivity(MainYgActivity.class, intent).setup().pause().stop().destroy();
        } finally {
            // Releasing the latch and putting the old handler back run even if building the
            // activity throws.
            gone.countDown();
            StandIn.server.route("/appapi/goods/shopping_list", list[0]);
        }
        long end = System.currentTimeMillis() + 1000;
        // The wait lets the late reply arrive after the screen is gone.
        StandIn.idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void withoutUidTheCartOpensLogin() throws Exception {
        StandIn.start();
        // An empty uid counts as signed out, so the cart screen starts login and finishes itself.
        StandIn.signIn(RuntimeEnvironment.getApplication(), "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainYgActivity.class).putExtra("type", "1");
        MainYgActivity main = Robolectric.buildActivity(MainYgActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginYgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
