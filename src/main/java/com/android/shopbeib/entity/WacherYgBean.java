package com.android.shopbeib.entity;

/** Flat reply of a WeChat-pay order request, which ModelImplYg parses in its own way. */
public class WacherYgBean {
}
