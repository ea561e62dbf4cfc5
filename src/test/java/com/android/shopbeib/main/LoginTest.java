/*
 * Signs in through LoginYgActivity twice. The first try has the password empty; it must show the
 * prompt toast and start nothing. The second try has both fields filled; it must store uid 1 and
 * Constant.TOKEN through SpUtils and start MainYgActivity.
 */
package com.android.shopbeib.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.utils.SpUtils;
import com.android.shopbeib.view.main.LoginYgActivity;
import com.android.shopbeib.view.main.MainYgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-in stores the uid and the token and opens the main screen; an empty field is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void signInStoresUid() throws Exception {
        StandIn.start();
        LoginYgActivity login = Robolectric.buildActivity(LoginYgActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText("buyer");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity consumes the started Intent; null shows the refused click opened
        // no screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // The sign-in answer is asynchronous; the stored uid becoming 1 marks its end, before the
        // token and the started screen are checked.
        StandIn.idleUntil(() -> SpUtils.getString(login, "uid").equals("1"));
        assertEquals(Constant.TOKEN, SpUtils.getString(login, "token"));
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainYgActivity.class.getName(), main.getComponent().getClassName());
    }
}
