/*
 * Changes the nickname and then the sex of uid 1 on the profile screen through its dialogs. Each
 * change is checked twice: once in the screen's text and once in the user record of the store. The
 * record is then set back to its seeded values.
 */
package com.android.shopbeib.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.view.mine.SafeYgActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** 个人资料 changes the nickname and the sex of the user on the server and shows them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void nicknameAndSexAreChanged() throws Exception {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "1");
        SafeYgActivity safe = Robolectric.buildActivity(SafeYgActivity.class).setup().get();
        // This is the store's own record, read once; later reads of it see the values the screen's
        // requests wrote.
        JsonObject user = StandIn.server.store.user(1);

        StandIn.click(safe.findViewById(R.id.nackName));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("小明同学");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.idleUntil(() -> ((TextView) safe.findViewById(R.id.nackName_text)).getText().toString().equals("小明同学"));
        assertEquals("小明同学", user.get("nickname").getAsString());

        StandIn.click(safe.findViewById(R.id.sex));
        // The item at index 2 is expected to show as 女 and to be stored as sex 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        StandIn.idleUntil(() -> ((TextView) safe.findViewById(R.id.sex_text)).getText().toString().equals("女"));
        assertEquals(2, user.get("sex").getAsInt());

        // the seeded profile back for the other tests
        user.addProperty("nickname", "小明");
        // Only these two fields changed, so resetting them restores the seeded profile for other
        // tests.
        user.addProperty("sex", 1);
    }
}
