package com.android.shopbeib.framework.module.type.model;

import com.android.shopbeib.framework.base.BaseView;
import com.android.shopbeib.framework.base.BaseYgModel;

/**
 * Model of a category's child categories; the fragment loads them through the presenter.
 */
public class TypeCategoryChildYgModel extends BaseYgModel<BaseView> {
}
