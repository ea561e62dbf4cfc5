/*
 * Holds ID and TOKEN as public, non-final static strings that any code can reassign.
 */
package com.android.shopbeib.framework.base;

public class BaseYgConstant {
    public static String ID = "";
    public static String TOKEN = "";
}
