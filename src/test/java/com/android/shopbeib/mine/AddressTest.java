/*
 * Signs in as uid 9, adds an address through the form on AddressYgActivity, then opens the screen
 * again with pick set and taps the first row. fill types all three fields and taps add, so the
 * same helper drives both the refused and the accepted submit. The saved record in the addresses
 * collection supplies the address_id that the picked result must carry.
 */
package com.android.shopbeib.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.StandIn;
import com.android.shopbeib.view.mine.AddressYgActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 收货地址 adds an address (not with a field left empty) and, in pick mode, returns the tapped one. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void addThenPick() throws Exception {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "9");
        AddressYgActivity screen = Robolectric.buildActivity(AddressYgActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recy);
        // An empty phone alone is enough for the form to be refused.
        fill(screen, "张三", "", "杭州市西湖区文三路1号");
        assertEquals("请填写收货人、电话和地址", ShadowToast.getTextOfLatestToast());
        fill(screen, "张三", "13900000009", "杭州市西湖区文三路1号");
        StandIn.await(list, 1);
        // The stored record of uid 9; its phone and address_id are compared with what was typed
        // and with the pick result.
        JsonObject saved = StandIn.server.store.find("addresses", "uid", 9);
        assertEquals("13900000009", saved.get("phone").getAsString());

        Intent pick = new Intent(RuntimeEnvironment.getApplication(), AddressYgActivity.class).putExtra("pick", true);
        // A new instance with pick true loads the list itself, so the saved address must appear as
        // a row there too.
        AddressYgActivity picker = Robolectric.buildActivity(AddressYgActivity.class, pick).setup().get();
        RecyclerView rows = picker.findViewById(R.id.recy);
        StandIn.await(rows, 1);
        StandIn.row(rows, 0).performClick();
        // In pick mode a tapped row ends the screen with RESULT_OK and the address fields as
        // extras.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(saved.get("address_id").getAsInt(), result.getIntExtra("address_id", 0));
        assertEquals("张三", result.getStringExtra("name"));
        assertEquals("13900000009", result.getStringExtra("phone"));
        assertEquals("杭州市西湖区文三路1号", result.getStringExtra("address"));
    }

    private static void fill(AddressYgActivity screen, String name, String phone, String address) {
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_address)).setText(address);
        StandIn.click(screen.findViewById(R.id.add));
    }
}
