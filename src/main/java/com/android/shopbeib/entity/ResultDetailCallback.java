/*
 * OkHttpUtils callback that parses the upload reply into a ResultYgBean (on the worker thread).
 */
package com.android.shopbeib.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class ResultDetailCallback extends Callback<ResultYgBean> {

    @Override
    public ResultYgBean parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), ResultYgBean.class);
    }
}
