/*
 * Adapts the network layer to the contract's Model: each method hands its url and parameters to
 * the shared RetrofitManager instance together with an anonymous HttpListener, and that listener
 * turns the reply into the caller's result. Text replies are parsed by a fresh Gson into the Class
 * the caller passes, and the object goes to MyCallBack.CallBack; image replies arrive as a Bitmap
 * and are passed on unchanged. Every failure string goes to MyCallBack.fail. Results arrive
 * through the callback, not as return values, so callers must cast the Object they receive to the
 * class they asked for.
 */
package com.android.shopbeib.base.Model;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.base.netWork.RetrofitManager;
import com.android.shopbeib.entity.GetOneCategoryYgBean;
import com.android.shopbeib.entity.WacherYgBean;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ModelImplYg implements LoginYgContract.Model {

    @Override
    public void sendMessage(Context context, String url, Map<String, String> params, Class clazz, LoginYgContract.MyCallBack myCallBack) {
        // POST with form-style params; the reply is logged in full before any parsing.
        RetrofitManager.getInstance().post(url, params, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String data) {
                Log.e("yp>>>>>>>>>>>>>data:",data);
                // Spaces are removed only for the WacherYgBean branch; the other branch still
                // parses the untouched data.
                String noSpaces = data.replaceAll(" ","");
                // Worked example: data "ok {\"a\":1}" becomes "ok{\"a\":1}", split gives ["ok",
                // "\"a\":1}"], and the else branch rebuilds "{\"a\":1}". With no "{" in the reply,
                // split has one element and split[1] throws.
                String[] split = noSpaces.split("\\{");
                // This is an exact Class identity check, so subclasses of WacherYgBean take the
                // plain parsing path.
                if (clazz != WacherYgBean.class){
                    Object o = new Gson().fromJson(data, clazz);
                    myCallBack.CallBack(o);
                }else {
                    // the WacherYgBean response is parsed from the part after the first "{"
                    String json = "{" + split[1];
                    Object o = new Gson().fromJson(json, clazz);
                    myCallBack.CallBack(o);
                }



            }

            // Empty, so a Bitmap delivered to this listener is dropped without calling back.
            @Override
            public void onSuccess(Bitmap bitmap) {

            }

            @Override
            public void onFail(String fail) {
                myCallBack.fail(fail);
            }
        });
    }

    @Override
    public void requestDataGet(Context context, String url, Class clazz, LoginYgContract.MyCallBack myCallBack) {
        // GET with no params; the whole reply body is parsed as clazz.
        RetrofitManager.getInstance().get(url, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String data) {
                // A reply Gson cannot parse into clazz throws here inside onSuccess, so
                // myCallBack.fail is not reached.
                Object o = new Gson().fromJson(data, clazz);
                myCallBack.CallBack(o);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
            }
            @Override
            public void onFail(String fail) {
                myCallBack.fail(fail);
            }
        });
    }

    @Override
    public void getImage(Context context, String url, LoginYgContract.MyCallBack myCallBack) {
        // Only the Bitmap overload forwards a result; the string overload stays empty for images.
        RetrofitManager.getInstance().getImage(url, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String data) {

            }
            @Override
            public void onSuccess(Bitmap bitmap) {
                myCallBack.CallBack(bitmap);
            }

            @Override
            public void onFail(String fail) {
                myCallBack.fail(fail);
            }
        });
    }

    @Override
    public void requestPut(Context context, String url, Map<String, String> params, Class clazz, LoginYgContract.MyCallBack myCallBack) {
        // PUT and DELETE below follow the same parse-then-callback pattern as the GET.
        RetrofitManager.getInstance().put(url, params, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String data) {
                Object o = new Gson().fromJson(data, clazz);
                myCallBack.CallBack(o);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {

            }

            @Override
            public void onFail(String fail) {
                myCallBack.fail(fail);
            }
        });
    }

    @Override
    public void requestDelete(Context context, String url, Map<String, String> params, Class clazz, LoginYgContract.MyCallBack myCallBack) {
        RetrofitManager.getInstance().delete(url, params, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String data) {
                Object o = new Gson().fromJson(data, clazz);
                myCallBack.CallBack(o);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {

            }

            @Override
            public void onFail(String fail) {
                myCallBack.fail(fail);
            }
        });
    }

    @Override
    public void imagePost(Context context, String url, Map<String, String> params, Class clazz, LoginYgContract.MyCallBack myCallBack) {
        // Same flow through RetrofitManager.imagePost; only the transport call differs.
        RetrofitManager.getInstance().imagePost(url, params, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String data) {
                Object o = new Gson().fromJson(data, clazz);
                myCallBack.CallBack(o);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {

            }

            @Override
            public void onFail(String fail) {
                myCallBack.fail(fail);
            }
        });
    }

    @Override
    public void getOneCategory(Context context, String url, Map<String, String> params, Class clazz, LoginYgContract.MyCallBack myCallBack) {
        RetrofitManager.getInstance().post(url, params, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String data) {
                // Parses as GetOneCategoryYgBean whatever clazz the caller passes, so clazz has no
                // effect on this method.
                GetOneCategoryYgBean getOneCategoryYgBean = new Gson().fromJson(data, GetOneCategoryYgBean.class);
                myCallBack.CallBack(getOneCategoryYgBean);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {

            }

            @Override
            public void onFail(String fail) {
                myCallBack.fail(fail);
            }
        });
    }

    @Override
    public void uploadPost(Context context, String url, Map<String, RequestBody> params, List<MultipartBody.Part> imgs, Class clazz, LoginYgContract.MyCallBack myCallBack) {
        // Text fields arrive already wrapped as RequestBody and files as MultipartBody.Part, so
        // the caller builds both before calling.
        RetrofitManager.getInstance().uploadPost(url, params, imgs, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String data) {
                Object o = new Gson().fromJson(data, clazz);
                myCallBack.CallBack(o);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
            }

            @Override
            public void onFail(String fail) {
                myCallBack.fail(fail);
            }
        });
    }
}
