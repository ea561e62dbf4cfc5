/*
 * Robolectric tests of the search activity, which is opened with type "3" for a keyword search or
 * type "2" with a category id and name. The tests drive it through the search button, the price
 * sort button and the idle scroll callback that loads the next page, and they read the shown
 * texts. Row texts come out three to a row (name, price, paid count), so the index checks depend
 * on that layout. Each test starts the server itself, and the goods a test adds to the store are
 * removed in finally.
 */
package com.android.shopbeib.browse;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.framework.module.home.activity.SearchYgActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A keyword search sorted by price, its second page (in the same order), the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void sortedSearchPagesInItsOrder() throws Exception {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "1");
        // Twelve goods named 数据线 (the app adds no goods), dearest first in the store; removed at the end.
        List<JsonObject> added = new ArrayList<>();
        // Ids 111 down to 100 and prices 21.00 down to 10.00 are added in that order. The store
        // therefore holds them dearest first, and an ascending price sort has to reverse them.
        for (int i = 11; i >= 0; i--) {
            // deepCopy gives each new goods its own object, so editing it leaves goods 9 as it
            // was.
            JsonObject g = StandIn.server.store.goods(9).deepCopy();
            g.addProperty("goodsId", 100 + i);
            g.addProperty("goodsName", "数据线" + i);
            g.addProperty("shopPrice", (10 + i) + ".00");
            added.add(g);
            StandIn.server.store.list("goods").add(g);
        }
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchYgActivity.class).putExtra("type", "3");
            SearchYgActivity search = Robolectric.buildActivity(SearchYgActivity.class, intent).setup().get();
            RecyclerView list = search.findViewById(R.id.recycle_star);
            ((EditText) search.findViewById(R.id.et_seach)).setText("数据线");
            search.findViewById(R.id.seach_sousuo).performClick();
            // The first page shows ten of the twelve matches.
            StandIn.idleUntil(() -> StandIn.count(list) == 10);
            search.findViewById(R.id.lin_price).performClick();
            // An ascending price sort puts 数据线0, priced 10.00, at the top.
            StandIn.idleUntil(() -> StandIn.texts(list).get(0).equals("数据线0"));

            // Calling the idle scroll callback directly asks for the next page without a real
            // scroll.
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            StandIn.idleUntil(() -> StandIn.count(list) == 12);
            List<String> shown = StandIn.texts(list);
            // With three texts to a row, row 9 starts at 9 × 3 = 27 and row 10 at 30. The second
            // page has to continue in price order.
            assertEquals(List.of("数据线9", "￥19.00"), shown.subList(27, 29));
            assertEquals(List.of("数据线10", "￥20.00", "800人付款", "数据线11", "￥21.00"), shown.subList(30, 35));

            // Reopened: the hot words and my searches, newest first; 清空 empties only mine.
            SearchYgActivity again = Robolectric.buildActivity(SearchYgActivity.class, intent).setup().get();
            ViewGroup mine = again.findViewById(R.id.recycle_search);
            StandIn.idleUntil(() -> mine.getChildCount() > 0);
            assertEquals("数据线", ((TextView) mine.getChildAt(0)).getText().toString());
            again.findViewById(R.id.clear).performClick();
            StandIn.idleUntil(() -> mine.getChildCount() == 0);
            // The hot words row keeps its five entries after the clear.
            assertEquals(5, ((ViewGroup) again.findViewById(R.id.his_search)).getChildCount());
        } finally {
            added.forEach(StandIn.server.store.list("goods")::remove);
        }
    }

    @Test
    public void aHotWordAfterAResultPageStartsANewList() throws Exception {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchYgActivity.class).putExtra("type", "3");
        SearchYgActivity search = Robolectric.buildActivity(SearchYgActivity.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.recycle_star);
        ViewGroup hot = search.findViewById(R.id.his_search);
        // All five hot words are present before any search is made.
        StandIn.idleUntil(() -> hot.getChildCount() == 5);
        ((EditText) search.findViewById(R.id.et_seach)).setText("手机");
        search.findViewById(R.id.seach_sousuo).performClick();
        StandIn.await(list, 2);
        // The keyword is cleared first, so tapping the hot word starts a fresh search.
        search.findViewById(R.id.searchclear).performClick();
        hot.getChildAt(3).performClick(); // 耳机
        StandIn.idleUntil(() -> StandIn.texts(list).get(0).equals("蓝牙耳机"));
        // Only the two earphone goods remain, which shows the new results replaced the phone
        // results instead of adding to them.
        assertEquals(2, StandIn.count(list));
    }

    @Test
    public void categoryAndItsKeywordSortsKeepTheirListWhenPaging() throws Exception {
        StandIn.start();
        // Eleven more goods in 女装, ￥100 to ￥200; removed at the end.
        List<JsonObject> added = StandIn.addDresses();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchYgActivity.class)
                    .putExtra("type", "2").putExtra("cate_id", "12").putExtra("goods_name", "女装");
            SearchYgActivity search = Robolectric.buildActivity(SearchYgActivity.class, intent).setup().get();
            RecyclerView list = search.findViewById(R.id.recycle_star);
            StandIn.await(list, 10);
            StandIn.click(search.findViewById(R.id.lin_price));
            // Index 1 is the price of the first row, because index 0 is its name.
            StandIn.idleUntil(() -> StandIn.texts(list).get(1).equals("￥100.00"));
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            // Thirteen rows hold the eleven added goods plus two others, at 159.00 and 199.00, in
            // one ascending run across both pages. This shows the second page kept the sort.
            StandIn.await(list, 13);
            assertEquals(List.of("￥100.00", "￥110.00", "￥120.00", "￥130.00", "￥140.00", "￥150.00", "￥159.00",
                    "￥160.00", "￥170.00", "￥180.00", "￥190.00", "￥199.00", "￥200.00"),
                    StandIn.texts(list).stream().filter(t -> t.startsWith("￥")).toList());

            // A keyword searched here, then sorted dearest first: its pages, not the category's.
            ((EditText) search.findViewById(R.id.et_seach)).setText("连衣裙");
            search.findViewById(R.id.seach_sousuo).performClick();
            StandIn.await(list, 10);
            StandIn.click(search.findViewById(R.id.lin_price));
            // This is the second price tap on the screen, and the list now starts at 200.00, so
            // the sort is dearest first.
            StandIn.idleUntil(() -> StandIn.texts(list).get(1).equals("￥200.00"));
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            // The keyword gives twelve rows and the 159.00 item is absent. So paging fetched the
            // keyword's second page and not the category's.
            StandIn.await(list, 12);
            assertEquals(List.of("￥200.00", "￥199.00", "￥190.00", "￥180.00", "￥170.00", "￥160.00", "￥150.00",
                    "￥140.00", "￥130.00", "￥120.00", "￥110.00", "￥100.00"),
                    StandIn.texts(list).stream().filter(t -> t.startsWith("￥")).toList());
        } finally {
            added.forEach(StandIn.server.store.list("goods")::remove);
        }
    }

    @Test
    public void aFailedRefreshSaysSoAndLetsThePullRetry() throws Exception {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchYgActivity.class).putExtra("type", "3");
        SearchYgActivity search = Robolectric.buildActivity(SearchYgActivity.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.recycle_star);
        ((EditText) search.findViewById(R.id.et_seach)).setText("耳机");
        search.findViewById(R.id.seach_sousuo).performClick();
        StandIn.await(list, 2);
        // Two failing pulls in a row are made, and each must leave the list able to take another
        // pull.
        StandIn.pullWhileDown(list, "/appapi/goods/goods_search");
        StandIn.pullWhileDown(list, "/appapi/goods/goods_search");
    }
}
