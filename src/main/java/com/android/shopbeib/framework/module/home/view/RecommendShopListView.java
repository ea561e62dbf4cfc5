/*
 * Callback for a screen that receives a list of RecommendShopListEntity items through
 * getReCommendShopList.
 */
package com.android.shopbeib.framework.module.home.view;

import com.android.shopbeib.framework.base.BaseView;
import com.android.shopbeib.framework.module.home.entity.RecommendShopListEntity;

import java.util.List;

public interface RecommendShopListView extends BaseView {

    void getReCommendShopList(List<RecommendShopListEntity> recommendShopListEntities);

}
