package com.android.shopbeib.entity;

import java.util.List;

/** Reply of hot_search / get_mysearch: data is the list of keywords. */
public class GetMysearchYgBean {
    private List<String> data;

    public List<String> getData() { return data; }
}
