/*
 * Requests the elite goods list for a child category and passes it to a ListEliteGoodsView.
 * observable() builds the call and requestData runs it through an OnSuccessAndFaultSub; only the
 * success path reaches the view.
 */
package com.android.shopbeib.framework.module.home.model;

import com.android.shopbeib.framework.base.BaseYgModel;
import com.android.shopbeib.framework.module.home.entity.ListEliteGoodsYgEntity;
import com.android.shopbeib.framework.module.home.view.ListEliteGoodsView;
import com.android.shopbeib.framework.network.OnSuccessAndFaultListener;
import com.android.shopbeib.framework.network.OnSuccessAndFaultSub;

import java.util.List;

public class ListEliteGoodsYgModel extends BaseYgModel<ListEliteGoodsView> {

    /**
     * child_category_id is passed straight to the request, and the returned list is forwarded
     * whole, with no filtering or emptiness check.
     */
    public void getListEliteGoods(int child_category_id) {
        requestData(
                observable().getListEliteGoods(child_category_id),
                new OnSuccessAndFaultSub<List<ListEliteGoodsYgEntity>>(
                        new OnSuccessAndFaultListener<List<ListEliteGoodsYgEntity>>() {

                            @Override
                            public void onSuccess(List<ListEliteGoodsYgEntity> listEliteGoodsYgEntities) {
                                // The list goes to mView as received, so an empty result reaches
                                // the view unchanged.
                                mView.getListEliteGoods(listEliteGoodsYgEntities);
                            }

                            @Override
                            public void onFault(String errorMsg) {

                            }
                        }));

    }
}
