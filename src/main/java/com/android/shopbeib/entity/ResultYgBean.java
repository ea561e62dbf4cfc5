package com.android.shopbeib.entity;

/** Reply of the two multipart uploads (complaint, after-sale request): {code, message}. */
public class ResultYgBean {
    private int code;
    private String message;

    public int getCode() { return code; }
    public String getMessage() { return message; }
}
