/*
 * Signs in as uid 2 and selects tab 3 of MainYgActivity. Once the user name has loaded, it reads
 * the mine fragment's unread count and myshop row. It then taps the topay and myshop rows and
 * checks the screens they start.
 */
package com.android.shopbeib.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.view.main.MainYgActivity;
import com.android.shopbeib.view.mine.myshop.MyshopYgActivity;
import com.android.shopbeib.view.mine.order.MyorderYgActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mine tab shows the user, the unread count and 我的店铺 of a shop owner; its rows open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineShowsUserAndOpensScreens() throws Exception {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "2");
        MainYgActivity main = Robolectric.buildActivity(MainYgActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(3).select();
        // Takes the second added fragment as the mine tab; this depends on the order in which
        // fragments were added.
        View mine = main.getSupportFragmentManager().getFragments().get(1).getView();
        TextView name = mine.findViewById(R.id.name);
        // The name loads asynchronously; the unread count and the myshop row are read only after
        // it appears.
        StandIn.idleUntil(() -> name.getText().toString().equals("数码店主"));
        assertEquals("1", ((TextView) mine.findViewById(R.id.messaga_count)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.myshop).getVisibility());

        StandIn.click(mine.findViewById(R.id.topay));
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(MyorderYgActivity.class.getName(), orders.getComponent().getClassName());
        // topay opens the order list at position 1; the default -1 would show a missing extra.
        assertEquals(1, orders.getIntExtra("position", -1));
        mine.findViewById(R.id.myshop).performClick();
        assertEquals(MyshopYgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
