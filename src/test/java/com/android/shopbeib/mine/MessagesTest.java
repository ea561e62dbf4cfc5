/*
 * Drives the messages screen for signed-in uid 1 against StandIn's server store. The setup builds
 * MessageYgActivity and waits until its list shows as many rows as the store holds for uid 1. One
 * test opens the top row into MessagedetailActivity and checks the read state in the store and in
 * the row's colour. The other ticks the last row and deletes it. Expected values come from the
 * store, not from fixed numbers.
 */
package com.android.shopbeib.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.updata.activity.MessagedetailActivity;
import com.android.shopbeib.view.mine.MessageYgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** 我的消息 lists the seeded messages of uid 1; opening one marks it read, ticked ones are deleted. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private ActivityController<MessageYgActivity> controller;
    private RecyclerView list;

    @Before
    public void openMessages() throws Exception {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "1");
        controller = Robolectric.buildActivity(MessageYgActivity.class).setup();
        list = controller.get().findViewById(R.id.recy);
        // The row count passed here is read from the store, so the seeded messages of uid 1 can
        // change without touching this setup.
        StandIn.await(list, StandIn.server.store.where("messages", "uid", 1).size());
    }

    @Test
    public void openingAMessageMarksItReadAndTheUnreadCountDrops() {
        // Taken from the store before the tap, so the later check expects exactly one fewer, e.g.
        // 3 unread before and 2 after.
        int unread = unread();
        StandIn.row(list, 0).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("msgId"));
        MessagedetailActivity detail = Robolectric.buildActivity(MessagedetailActivity.class, intent).setup().get();
        TextView content = detail.findViewById(R.id.content);
        StandIn.idleUntil(() -> content.getText().length() > 0);
        assertEquals(StandIn.server.store.find("messages", "id", 1).get("msgContent").getAsString(), content.getText().toString());
        assertEquals(unread - 1, unread());

        // back on the list the read message turns grey
        controller.pause().resume();
        StandIn.idleUntil(() -> ((TextView) StandIn.row(list, 0).findViewById(R.id.content)).getCurrentTextColor() == Color.parseColor("#999999"));
        // Sets message 1 back to unread (msgStatus 0) in the store, so later tests start from the
        // seeded unread count.
        StandIn.server.store.find("messages", "id", 1).addProperty("msgStatus", 0);
    }

    @Test
    public void tickedMessagesAreDeleted() {
        int n = list.getAdapter().getItemCount();
        CheckBox check = StandIn.row(list, n - 1).findViewById(R.id.check);
        // The box is marked pressed before the click, as a touch would leave it.
        check.setPressed(true);
        check.performClick();
        StandIn.click(controller.get().findViewById(R.id.edit));
        StandIn.await(list, n - 1);
        assertEquals(n - 1, StandIn.server.store.where("messages", "uid", 1).size());
    }

    private static int unread() {
        // Reads the unread count straight from the store, so it does not depend on what the screen
        // shows.
        return (int) StandIn.server.store.where("messages", "uid", 1).stream().filter(m -> m.get("msgStatus").getAsInt() == 0).count();
    }
}
