/*
 * Presenter of every screen: sends a form POST through ModelImplYg and hands the reply, parsed as
 * the class asked for, to the attached view's requesta, or an error to its fail; once the view is
 * detached (attachView(null)) a reply is dropped.
 */
package com.android.shopbeib.base.Presenter;

import android.content.Context;

import com.android.shopbeib.base.Model.ModelImplYg;
import com.android.shopbeib.base.netWork.LoginYgContract;

import java.util.Map;

public class PressenterYgImpl {
    private final LoginYgContract.Model model = new ModelImplYg();
    private LoginYgContract.IView view;

    public void attachView(LoginYgContract.IView view) {
        this.view = view;
    }

    public void sendMessage(Context context, String url, Map<String, String> params, Class clazz) {
        model.sendMessage(context, url, params, clazz, new LoginYgContract.MyCallBack() {
            @Override
            public void CallBack(Object obj) {
                if (view == null) return;
                // An empty body parses to null; screens cast replies without checking.
                if (obj == null) view.fail("返回数据为空");
                else view.requesta(obj);
            }

            @Override
            public void fail(String msg) {
                if (view != null) view.fail(msg);
            }
        });
    }
}
