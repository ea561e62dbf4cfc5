/*
 * Callback for a home screen that receives the list of TabCategoryEntity tab categories.
 */
package com.android.shopbeib.framework.module.home.view;

import com.android.shopbeib.framework.base.BaseView;
import com.android.shopbeib.framework.module.home.entity.TabCategoryEntity;

import java.util.List;

public interface HomeView extends BaseView {

    void getCategorySuccess(List<TabCategoryEntity> tabCategoryEntities);

}
