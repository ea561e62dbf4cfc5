/*
 * Base of the plain screens: sets the layout from getLayout(), then runs initView and initData.
 */
package com.android.shopbeib.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseYgActiity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first: subclasses bind their views at the start of initView.
        setContentView(getLayout());
        initView();
        initData();
    }

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void initData();

    /** A new request map holding the token and the signed-in uid. */
    protected Map<String, String> userMap() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        map.put("uid", SpUtils.getString(this, "uid"));
        return map;
    }
}
