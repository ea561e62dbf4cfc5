/*
 * Drives SearchYgActivity from typing to results. It signs in uid 1, opens the screen with type
 * "3", types a keyword, taps the search button and waits for the result list to fill.
 */
package com.android.shopbeib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.android.shopbeib.framework.module.home.activity.SearchYgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A keyword search in SearchYgActivity shows the seeded goods that match, from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SearchStandInTest {

    @Test
    public void keywordSearchShowsMatchingGoods() throws Exception {
        StandIn.start();
        // Stores uid 1 in the shared settings before the activity is built.
        StandIn.signIn(RuntimeEnvironment.getApplication(), "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchYgActivity.class);
        intent.putExtra("type", "3");
        SearchYgActivity activity = Robolectric.buildActivity(SearchYgActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_seach)).setText("耳机");
        activity.findViewById(R.id.seach_sousuo).performClick();
        RecyclerView list = activity.findViewById(R.id.recycle_star);
        // The adapter may only be set once the reply arrives, so the wait checks for null before
        // counting.
        StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Exactly two seeded goods match the keyword, and 蓝牙耳机 is among the texts of their rows.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(StandIn.texts(list).contains("蓝牙耳机"));
    }
}
