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
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.fragment.shoppingcart.ShoppingcartYgFragment;
import com.android.shopbeib.framework.module.commodity.activity.CommodityDetailsYgActivity;
import com.android.shopbeib.framework.module.home.activity.ListHotGoodsYgActivity;
import com.android.shopbeib.framework.module.home.activity.SearchYgActivity;
import com.android.shopbeib.view.main.MainYgActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1-3: the launcher's four tabs, the home tab's category goods and the categories tab. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    /** The first view under root (itself included) that is shown and matches. */
    static View find(View root, Predicate<View> match) {
        if (root.isShown() && match.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), match);
            if (v != null) return v;
        }
        return null;
    }

    static View text(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    @Test
    public void startShowsFourTabsAndHomeGoods() {
        MainYgActivity main = Robolectric.buildActivity(MainYgActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tab);
        assertEquals(4, tabs.getTabCount());
        assertEquals("购物车", tabs.getTabAt(2).getText());
        View root = main.getWindow().getDecorView();
        // One tab per top category; the first shows its child categories and its goods.
        StandIn.idleUntil(() -> text(root, "数码") != null && text(root, "男装") != null
                && text(root, "男士纯棉短袖T恤") != null);
        ((View) text(root, "男士纯棉短袖T恤").getParent()).performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityDetailsYgActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1, goods.getIntExtra("gid", 0));
        main.findViewById(R.id.hot_home).performClick();
        Intent hot = shadowOf(main).getNextStartedActivity();
        assertEquals(ListHotGoodsYgActivity.class.getName(), hot.getComponent().getClassName());
        assertFalse(hot.hasExtra("cate_id"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void typeOneOpensTheCart() {
        StandIn.signIn(RuntimeEnvironment.getApplication(), "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainYgActivity.class).putExtra("type", "1");
        MainYgActivity main = Robolectric.buildActivity(MainYgActivity.class, intent).setup().get();
        Fragment cart = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShoppingcartYgFragment).findFirst().get();
        assertTrue(cart.isVisible());
        assertFalse(main.isFinishing());
    }

    @Test
    public void categoryTileOpensTheCategoryGoods() {
        MainYgActivity main = Robolectric.buildActivity(MainYgActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(1).select();
        View root = main.getWindow().getDecorView();
        StandIn.idleUntil(() -> text(root, "女装") != null);
        ((View) text(root, "女装").getParent()).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ListHotGoodsYgActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(12, list.getIntExtra("cate_id", 0));
        main.findViewById(R.id.mainsearch_type).performClick();
        assertEquals(SearchYgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
