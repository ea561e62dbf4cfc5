/*
 * App-level API token, sent as the "token" field of every request; login may replace it.
 */
package com.android.shopbeib.base.netWork;

public class Constant {
    public static String TOKEN = "shop-app-token";
}
