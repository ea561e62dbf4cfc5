/*
 * Checks that under Robolectric the application object is App and that Fresco has been initialised
 * by the time the test runs. It also checks that MainYgActivity comes through setup.
 */
package com.android.shopbeib;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.android.shopbeib.view.App;
import com.android.shopbeib.view.main.MainYgActivity;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app starts under Robolectric: its App is the application and the launcher comes up. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appAndLauncherStart() throws Exception {
        // StandIn.start points shop.base.url at the local server before the launcher makes any
        // request.
        StandIn.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(Fresco.hasBeenInitialized());
        assertNotNull(Robolectric.buildActivity(MainYgActivity.class).setup().get());
    }
}
