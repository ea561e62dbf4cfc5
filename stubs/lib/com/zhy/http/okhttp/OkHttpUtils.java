/*
 * Stand-in replacement of the okhttputils library's OkHttpUtils, written from the app's callers:
 * the entry point of a multipart form POST.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

public class OkHttpUtils {
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
