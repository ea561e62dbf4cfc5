/*
 * Opens goods 4 as uid 8 so that one footprint is recorded. FootYgActivity must list it under the
 * goods' stored name and reopen its details with gid 4. The del button shown after tapping edit
 * must remove both the row and the stored footprint.
 */
package com.android.shopbeib.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.framework.module.commodity.activity.CommodityDetailsYgActivity;
import com.android.shopbeib.view.mine.FootYgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A viewed goods page shows in 我的足迹, opens again from there, and is deleted in the delete mode. */
@RunWith(RobolectricTestRunner.class)
public class FootTest {

    @Test
    public void viewedGoodsAreListedOpenedAndDeleted() throws Exception {
        StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        StandIn.signIn(app, "8");
        // The activity itself is not kept; only the footprint it writes on opening is used.
        Robolectric.buildActivity(CommodityDetailsYgActivity.class,
                new Intent(app, CommodityDetailsYgActivity.class).putExtra("gid", 4).putExtra("shop_id", 1)).setup();
        // One page view must write exactly one footprint record.
        StandIn.idleUntil(() -> StandIn.server.store.where("footprints", "uid", 8).size() == 1);

        FootYgActivity foot = Robolectric.buildActivity(FootYgActivity.class).setup().get();
        RecyclerView list = foot.findViewById(R.id.recy);
        StandIn.await(list, 1);
        View row = StandIn.row(list, 0);
        // Compared with goods 4's name in the store rather than a literal.
        assertEquals(StandIn.server.store.goods(4).get("goodsName").getAsString(),
                ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.performClick();
        assertEquals(4, shadowOf(foot).getNextStartedActivity().getIntExtra("gid", 0));

        // Tapping edit turns on delete mode; del is checked shown only after it.
        StandIn.click(foot.findViewById(R.id.edit));
        View del = StandIn.row(list, 0).findViewById(R.id.del);
        assertTrue(del.isShown());
        del.performClick();
        StandIn.await(list, 0);
        assertTrue(StandIn.server.store.where("footprints", "uid", 8).isEmpty());
    }
}
