/*
 * Signs in as uid 7 and collects goods 3 from its details page and shop 2 from its shop page,
 * counting uid 7's favorites records after each tap. CollectionYgActivity then holds a fragment
 * per kind. For each page the loop waits for the list, checks that the first row opens the
 * collected item, and checks that its delete removes one record. A second test binds
 * CollectionListYgAdapter twice to check that a row rebound to goods without accreds clears the
 * earlier text.
 */
package com.android.shopbeib.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.adapter.mine.CollectionListYgAdapter;
import com.android.shopbeib.adapter.mine.CollectionShopYgAdapter;
import com.android.shopbeib.entity.GetCollectionListYgBean;
import com.android.shopbeib.framework.module.commodity.activity.CommodityDetailsYgActivity;
import com.android.shopbeib.updata.activity.ShopdetailActivity;
import com.android.shopbeib.view.mine.CollectionYgActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Goods and a shop collected on their pages are listed in 我的收藏, open their pages and are deleted there. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @Test
    public void collectListOpenAndDeleteGoodsAndShops() throws Exception {
        StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        StandIn.signIn(app, "7");
        CommodityDetailsYgActivity goods = Robolectric.buildActivity(CommodityDetailsYgActivity.class,
                new Intent(app, CommodityDetailsYgActivity.class).putExtra("gid", 3).putExtra("shop_id", 1)).setup().get();
        // Waits until opening the page has written a footprint for uid 7 before the collect button
        // is tapped.
        StandIn.idleUntil(() -> !StandIn.server.store.where("footprints", "uid", 7).isEmpty());
        StandIn.click(goods.findViewById(R.id.commde_collected));
        // Each collect tap adds one favorites record: the count reaches 1 after the goods and 2
        // after the shop.
        StandIn.idleUntil(() -> favourites() == 1);
        ShopdetailActivity shop = Robolectric.buildActivity(ShopdetailActivity.class,
                new Intent(app, ShopdetailActivity.class).putExtra("shop_id", "2")).setup().get();
        // The shop_id is passed as a String; a non-empty shop name shows the shop has loaded
        // before collecting.
        StandIn.idleUntil(() -> ((TextView) shop.findViewById(R.id.shop_name)).getText().length() > 0);
        StandIn.click(shop.findViewById(R.id.shopcheck));
        StandIn.idleUntil(() -> favourites() == 2);

        CollectionYgActivity host = Robolectric.buildActivity(CollectionYgActivity.class).setup().get();
        // Each page's root view is its RecyclerView; the cast throws otherwise.
        for (Fragment page : host.getSupportFragmentManager().getFragments()) {
            RecyclerView list = (RecyclerView) page.getView();
            StandIn.await(list, 1);
            // The adapter class tells the shop page from the goods page, since each row opens with
            // a different extra type.
            boolean isShop = list.getAdapter() instanceof CollectionShopYgAdapter;
            StandIn.row(list, 0).findViewById(R.id.lin).performClick();
            Intent opened = shadowOf(host).getNextStartedActivity();
            // Shop rows pass shop_id as the String "2"; goods rows pass gid as the int 3.
            if (isShop) assertEquals("2", opened.getStringExtra("shop_id"));
            else assertEquals(3, opened.getIntExtra("gid", 0));
            // Counted fresh per page, so each delete must remove exactly one record, e.g. 2 to 1
            // on the first page and 1 to 0 on the second.
            int before = favourites();
            StandIn.row(list, 0).findViewById(R.id.del).performClick();
            StandIn.await(list, 0);
            assertEquals(before - 1, favourites());
        }
    }

    @Test
    public void aRowReboundToGoodsWithoutAccreditationShowsNone() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare RecyclerView with a LinearLayoutManager in an empty Activity tests the adapter
        // alone, with no request.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        CollectionListYgAdapter adapter = new CollectionListYgAdapter(host);
        list.setAdapter(adapter);
        adapter.setShopList(goods("{\"data\":[{\"goodsName\":\"A\",\"accreds\":[{\"accredName\":\"正品保障\"}]}]}"));
        assertEquals("正品保障", StandIn.text(StandIn.row(list, 0), R.id.pay));
        // Row 0 is rebound to goods B, whose accreds list is empty; pay must then read "" and no
        // longer show A's 正品保障.
        adapter.setShopList(goods("{\"data\":[{\"goodsName\":\"B\",\"accreds\":[]}]}"));
        assertEquals("", StandIn.text(StandIn.row(list, 0), R.id.pay));
    }

    private static List<GetCollectionListYgBean.DataBean> goods(String reply) {
        // Parses a reply in the shape of GetCollectionListYgBean and returns its data list.
        return new Gson().fromJson(reply, GetCollectionListYgBean.class).getData();
    }

    private static int favourites() {
        // Counts uid 7's favorites records, the user signed in by the first test.
        return StandIn.server.store.where("favorites", "uid", 7).size();
    }
}
