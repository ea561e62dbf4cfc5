/*
 * Short toast on the application context.
 */
package com.android.shopbeib.framework.utils;

import android.widget.Toast;

import com.android.shopbeib.view.App;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
