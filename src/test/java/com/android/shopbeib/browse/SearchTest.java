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

/** Job 5: a keyword search sorted by price, its second page (in the same order), the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void sortedSearchPagesInItsOrder() throws Exception {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "1");
        // Twelve goods named 数据线 (no app job adds goods), dearest first in the store; removed at the end.
        List<JsonObject> added = new ArrayList<>();
        for (int i = 11; i >= 0; i--) {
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
            StandIn.idleUntil(() -> StandIn.count(list) == 10);
            search.findViewById(R.id.lin_price).performClick();
            StandIn.idleUntil(() -> StandIn.texts(list).get(0).equals("数据线0"));

            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            StandIn.idleUntil(() -> StandIn.count(list) == 12);
            List<String> shown = StandIn.texts(list);
            assertEquals(List.of("数据线9", "￥19.00"), shown.subList(27, 29));
            assertEquals(List.of("数据线10", "￥20.00", "800人付款", "数据线11", "￥21.00"), shown.subList(30, 35));

            // Reopened: the hot words and my searches, newest first; 清空 empties only mine.
            SearchYgActivity again = Robolectric.buildActivity(SearchYgActivity.class, intent).setup().get();
            ViewGroup mine = again.findViewById(R.id.recycle_search);
            StandIn.idleUntil(() -> mine.getChildCount() > 0);
            assertEquals("数据线", ((TextView) mine.getChildAt(0)).getText().toString());
            again.findViewById(R.id.clear).performClick();
            StandIn.idleUntil(() -> mine.getChildCount() == 0);
            assertEquals(5, ((ViewGroup) again.findViewById(R.id.his_search)).getChildCount());
        } finally {
            added.forEach(StandIn.server.store.list("goods")::remove);
        }
    }
}
