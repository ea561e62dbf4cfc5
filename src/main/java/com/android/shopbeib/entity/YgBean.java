package com.android.shopbeib.entity;

/** Reply of the write-type calls (collect, cart, order, invoice actions): {code, message}. */
public class YgBean {
    private int code;
    private String message;

    public int getCode() { return code; }
    public String getMessage() { return message; }
}
