/*
 * The one HTTP client of the app: OkHttp + Retrofit against URLConstant.BASE_URL, with requests
 * by relative URL. Every listener call runs on the main thread.
 */
package com.android.shopbeib.base.netWork;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.android.shopbeib.framework.base.URLConstant;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public class RetrofitManager {
    /**
     * Created lazily under getInstance's lock, so every caller shares one Retrofit and one OkHttp
     * client, with its connection pool and its 20-second timeouts.
     */
    private static RetrofitManager instance;
    // Callbacks stay on OkHttp's thread (bodies are read there) and are posted to the main thread.
    private final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(URLConstant.BASE_URL)
            .client(new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build())
            .callbackExecutor(Runnable::run)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
    private final Api api = retrofit.create(Api.class);
    /**
     * Main-looper handler through which every listener call is posted, so listeners may touch
     * views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Every method returns a raw ResponseBody, so the Gson converter is not applied here and
     * parsing is left to whoever gets the string.
     */
    interface Api {
        @FormUrlEncoded
        @POST
        Call<ResponseBody> post(@Url String url, @FieldMap Map<String, String> params);

        @GET
        Call<ResponseBody> get(@Url String url);

        @FormUrlEncoded
        @PUT
        Call<ResponseBody> put(@Url String url, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @HTTP(method = "DELETE", hasBody = true)
        Call<ResponseBody> delete(@Url String url, @FieldMap Map<String, String> params);

        @Multipart
        @POST
        Call<ResponseBody> upload(@Url String url, @PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> parts);
    }

    /**
     * Text requests call onSuccess(String) and only getImage calls onSuccess(Bitmap); an
     * implementer gets both overloads and handles the one its request produces.
     */
    public interface HttpListener {
        void onSuccess(String data);

        void onSuccess(Bitmap bitmap);

        void onFail(String fail);
    }

    /**
     * The method is synchronized so that two threads calling it first at the same time still build
     * only one client.
     */
    public static synchronized RetrofitManager getInstance() {
        if (instance == null) instance = new RetrofitManager();
        return instance;
    }

    /** A service of the shared Retrofit (same client and base URL), e.g. the framework models' API. */
    public <T> T create(Class<T> service) {
        // Services made here get the Gson converter and the RxJava2 call adapter, unlike Api,
        // which reads raw bodies.
        return retrofit.create(service);
    }

    public void post(String url, Map<String, String> params, HttpListener listener) {
        enqueue(api.post(url, dropNulls(params)), false, listener);
    }

    public void get(String url, HttpListener listener) {
        enqueue(api.get(url), false, listener);
    }

    public void getImage(String url, HttpListener listener) {
        // Same GET as get(), but the body is decoded into a bitmap instead of read as text.
        enqueue(api.get(url), true, listener);
    }

    public void put(String url, Map<String, String> params, HttpListener listener) {
        enqueue(api.put(url, dropNulls(params)), false, listener);
    }

    public void delete(String url, Map<String, String> params, HttpListener listener) {
        enqueue(api.delete(url, dropNulls(params)), false, listener);
    }

    public void imagePost(String url, Map<String, String> params, HttpListener listener) {
        // Sends exactly what post() sends.
        enqueue(api.post(url, dropNulls(params)), false, listener);
    }

    public void uploadPost(String url, Map<String, RequestBody> params, List<MultipartBody.Part> parts, HttpListener listener) {
        // params and parts go through unfiltered; dropNulls applies only to form fields.
        enqueue(api.upload(url, params, parts), false, listener);
    }

    // Retrofit rejects null field values, and callers put some (an unset search word, shop id...).
    private static Map<String, String> dropNulls(Map<String, String> params) {
        // The values are copied into a new map, so the caller's map is left unchanged; a null
        // params map throws NullPointerException here, before any request is made.
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) map.put(e.getKey(), e.getValue());
        }
        return map;
    }

    private void enqueue(Call<ResponseBody> call, boolean image, HttpListener listener) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                try {
                    // A non-2xx status becomes an IOException so it ends in the same onFail path
                    // as a network error; a 404, for example, reports "HTTP 404".
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    ResponseBody body = response.body();
                    if (image) {
                        // decodeStream returns null for bytes it cannot decode as an image, and
                        // that case is turned into a failure below.
                        Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                        if (bitmap == null) throw new IOException("图片解析失败");
                        handler.post(() -> listener.onSuccess(bitmap));
                    } else {
                        // A missing body yields "" rather than null; body.string() reads the whole
                        // body and closes it.
                        String data = body == null ? "" : body.string();
                        handler.post(() -> listener.onSuccess(data));
                    }
                } catch (Exception e) {
                    // Any error while reading or decoding goes through onFailure, so the listener
                    // still gets one result for the request.
                    onFailure(c, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                // Falls back to toString when the throwable has no message, so onFail never
                // receives null; a bare NullPointerException, for example, reports its class name.
                handler.post(() -> listener.onFail(t.getMessage() != null ? t.getMessage() : t.toString()));
            }
        });
    }
}
