package com.android.shopbeib.entity;

/** Reply of get_goods_freight: data is the freight amount. */
public class GetGoodsFreightYgBean {
    private float data;

    public float getData() { return data; }
}
