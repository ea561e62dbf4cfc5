/*
 * Checks the settings screen of signed-in uid 1. The tests cover clearing the cache and the
 * screens its rows start, and the web page that shows the agreement from the app's assets. They
 * also cover logging out through a popup and revoking privacy through a dialog. Both of the last
 * two must end the same way, and assertRestarted checks that shared outcome. Started screens are
 * read from Robolectric's record of started intents, one at a time in start order.
 */
package com.android.shopbeib.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.utils.SpUtils;
import com.android.shopbeib.view.main.LoginYgActivity;
import com.android.shopbeib.view.main.MainYgActivity;
import com.android.shopbeib.view.mine.AddressYgActivity;
import com.android.shopbeib.view.mine.SafeYgActivity;
import com.android.shopbeib.view.mine.SettingYgActivity;
import com.android.shopbeib.web.NewWebYgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Settings clears the cache, opens its pages (agreement in the web page), logs out and revokes privacy. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Built once per test instance and used both to sign in and to read the stored uid back.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private SettingYgActivity settings;

    @Before
    public void openSettings() throws Exception {
        StandIn.start();
        StandIn.signIn(app, "1");
        settings = Robolectric.buildActivity(SettingYgActivity.class).setup().get();
    }

    @Test
    public void cacheClearAndPages() throws Exception {
        // A file placed in the cache dir, so that clearing can be seen as its removal.
        File cached = new File(app.getCacheDir(), "img.cache");
        assertTrue(cached.createNewFile());
        StandIn.click(settings.findViewById(R.id.clean));
        assertFalse(cached.exists());
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());

        StandIn.click(settings.findViewById(R.id.address));
        // getNextStartedActivity consumes one intent at a time, so each click is followed by
        // exactly one check.
        assertEquals(AddressYgActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        StandIn.click(settings.findViewById(R.id.safe));
        assertEquals(SafeYgActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        StandIn.click(settings.findViewById(R.id.yonghuxieyi));
        Intent web = shadowOf(settings).getNextStartedActivity();
        // The agreement page is built from the intent the settings screen started, so its extras
        // decide which URL is loaded.
        NewWebYgActivity page = Robolectric.buildActivity(NewWebYgActivity.class, web).setup().get();
        assertEquals("file:///android_asset/user_agger.html", shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        StandIn.click(page.findViewById(R.id.back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void logOutClearsTheUserAndRestartsMain() {
        StandIn.click(settings.findViewById(R.id.edit_login));
        // Logging out asks for confirmation in a popup window; its sure button does the logout.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.sure).performClick();
        assertRestarted(MainYgActivity.class);
    }

    @Test
    public void revokingPrivacyClearsTheUserAndOpensLogin() {
        StandIn.click(settings.findViewById(R.id.chexiaoyinsi));
        StandIn.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertRestarted(LoginYgActivity.class);
    }

    private void assertRestarted(Class<?> screen) {
        // Both exits must start the next screen with FLAG_ACTIVITY_CLEAR_TASK set, so it replaces
        // the whole back stack.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // An empty uid in SpUtils means no user remains signed in.
        assertEquals("", SpUtils.getString(app, "uid"));
        assertTrue(settings.isFinishing());
    }
}
