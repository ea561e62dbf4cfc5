package com.android.shopbeib.framework.module.home.entity;

/** One top category shown as a tab of the home page (and of the categories tab). */
public class TabCategoryEntity {
    private int catId;
    private String catName;

    public int getCatId() { return catId; }
    public String getCatName() { return catName; }
}
