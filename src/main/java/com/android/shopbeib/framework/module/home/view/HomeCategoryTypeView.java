/*
 * Callback a category goods screen implements to receive the CategoryTypeGoodsYgEntity that
 * HomeCategoryTypeYgModel loads.
 */
package com.android.shopbeib.framework.module.home.view;

import com.android.shopbeib.framework.base.BaseView;
import com.android.shopbeib.framework.module.home.entity.CategoryTypeGoodsYgEntity;

public interface HomeCategoryTypeView extends BaseView {

    void onCategoryGoodsListSuccess(CategoryTypeGoodsYgEntity categoryTypeGoodsYgEntity);

}
