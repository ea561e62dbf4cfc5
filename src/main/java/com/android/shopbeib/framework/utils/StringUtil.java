/*
 * String helpers for list rows.
 */
package com.android.shopbeib.framework.utils;

public class StringUtil {

    public static String preventNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Each part is appended in its string form, so a null part adds "null"; buildString("a", 2)
     * gives "a2".
     */
    public static String buildString(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) builder.append(part);
        return builder.toString();
    }
}
