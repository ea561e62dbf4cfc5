/*
 * Stand-in replacement of the okhttputils library's PostFormBuilder, written from the app's
 * callers: collects the URL, text fields and files of a multipart form POST.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {
    private final MultipartBody.Builder mBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private String mUrl;

    public PostFormBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public PostFormBuilder addParams(String key, String val) {
        mBody.addFormDataPart(key, val);
        return this;
    }

    /** Each file goes under key, with its map key as the upload file name. */
    public PostFormBuilder files(String key, Map<String, File> files) {
        for (Map.Entry<String, File> file : files.entrySet()) {
            mBody.addFormDataPart(key, file.getKey(),
                    RequestBody.create(file.getValue(), MediaType.parse("application/octet-stream")));
        }
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(mUrl).post(mBody.build()).build());
    }
}
