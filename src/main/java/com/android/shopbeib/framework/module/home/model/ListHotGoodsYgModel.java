/*
 * Requests the hot goods list for a child category and hands it to a ListHotGoodsView. The call
 * from observable() runs through requestData with an OnSuccessAndFaultSub, and only the success
 * callback talks to the view.
 */
package com.android.shopbeib.framework.module.home.model;

import com.android.shopbeib.framework.base.BaseYgModel;
import com.android.shopbeib.framework.module.home.entity.ListHotGoodsYgEntity;
import com.android.shopbeib.framework.module.home.view.ListHotGoodsView;
import com.android.shopbeib.framework.network.OnSuccessAndFaultListener;
import com.android.shopbeib.framework.network.OnSuccessAndFaultSub;

import java.util.List;

public class ListHotGoodsYgModel extends BaseYgModel<ListHotGoodsView> {
    /**
     * child_category_id is sent as given, and the whole returned list goes to mView without
     * filtering.
     */
    public void getListHotGoods(int child_category_id) {
        requestData(
                observable().getListHotGoods(child_category_id),
                new OnSuccessAndFaultSub<List<ListHotGoodsYgEntity>>(
                        new OnSuccessAndFaultListener<List<ListHotGoodsYgEntity>>() {

                            @Override
                            public void onSuccess(List<ListHotGoodsYgEntity> listHotGoodsYgEntities) {
                                mView.getListHotGoods(listHotGoodsYgEntities);
                            }

                            @Override
                            public void onFault(String errorMsg) {

                            }
                        }));

    }

}
