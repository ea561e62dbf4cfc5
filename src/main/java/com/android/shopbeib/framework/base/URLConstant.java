/*
 * Holds BASE_URL and IMGE_URL as public, non-final static strings any code can reassign.
 */
package com.android.shopbeib.framework.base;

public class URLConstant {
    public static String BASE_URL = System.getProperty("shop.base.url", "https://www.shop.example/");
    public static String IMGE_URL = "http://www.mall.example";
}
