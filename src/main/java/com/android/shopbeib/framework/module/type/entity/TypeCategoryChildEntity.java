package com.android.shopbeib.framework.module.type.entity;

/** Child categories of one top category (type tab). */
public class TypeCategoryChildEntity {
}
