/*
 * Callback that ListEliteGoodsYgModel calls with the fetched elite goods list after a successful
 * request.
 */
package com.android.shopbeib.framework.module.home.view;

import com.android.shopbeib.framework.base.BaseView;
import com.android.shopbeib.framework.module.home.entity.ListEliteGoodsYgEntity;

import java.util.List;

public interface ListEliteGoodsView extends BaseView {

    void getListEliteGoods(List<ListEliteGoodsYgEntity> listEliteGoodsYgEntities);

}
