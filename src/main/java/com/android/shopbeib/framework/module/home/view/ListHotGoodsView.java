/*
 * Callback that ListHotGoodsYgModel calls with the fetched hot goods list after a successful
 * request.
 */
package com.android.shopbeib.framework.module.home.view;

import com.android.shopbeib.framework.base.BaseView;
import com.android.shopbeib.framework.module.home.entity.ListHotGoodsYgEntity;

import java.util.List;

public interface ListHotGoodsView extends BaseView {

    void getListHotGoods(List<ListHotGoodsYgEntity> listHotGoodsYgEntities);

}
