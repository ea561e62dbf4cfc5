package com.android.shopbeib.framework.module.home.entity;

/** One top category shown as a tab of the home page. */
public class TabCategoryEntity {
}
