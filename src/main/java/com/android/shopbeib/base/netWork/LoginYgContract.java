/*
 * Contract of the presenter path: the screen (IView), the HTTP model (Model) and the model's
 * callback (MyCallBack).
 */
package com.android.shopbeib.base.netWork;

import android.content.Context;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface LoginYgContract {

    /**
     * Screens implement this; PressenterYgImpl calls requesta only with a non-null parsed reply,
     * and otherwise calls fail with a message, including when the body was empty.
     */
    interface IView {
        void requesta(Object data);

        void fail(String msg);
    }

    /**
     * How a Model implementation reports back; PressenterYgImpl's callback turns a null obj into
     * fail, so requesta never sees null from that path.
     */
    interface MyCallBack {
        void CallBack(Object obj);

        void fail(String msg);
    }

    /**
     * clazz is the class the reply should be parsed into. Of these methods, PressenterYgImpl calls
     * only sendMessage.
     */
    interface Model {
        void sendMessage(Context context, String url, Map<String, String> params, Class clazz, MyCallBack myCallBack);

        void requestDataGet(Context context, String url, Class clazz, MyCallBack myCallBack);

        void getImage(Context context, String url, MyCallBack myCallBack);

        void requestPut(Context context, String url, Map<String, String> params, Class clazz, MyCallBack myCallBack);

        void requestDelete(Context context, String url, Map<String, String> params, Class clazz, MyCallBack myCallBack);

        void imagePost(Context context, String url, Map<String, String> params, Class clazz, MyCallBack myCallBack);

        void getOneCategory(Context context, String url, Map<String, String> params, Class clazz, MyCallBack myCallBack);

        /**
         * Text fields arrive as RequestBody values beside the file parts, the same shape
         * RetrofitManager.uploadPost sends as a multipart POST.
         */
        void uploadPost(Context context, String url, Map<String, RequestBody> params, List<MultipartBody.Part> imgs, Class clazz, MyCallBack myCallBack);
    }
}
