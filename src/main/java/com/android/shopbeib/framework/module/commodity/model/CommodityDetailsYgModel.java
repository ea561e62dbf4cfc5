/*
 * Loads one commodity's details over the network for the attached CommodityDetailsView. The
 * request goes through the base model's requestData, and the listener passes a successful result
 * to the view.
 */
package com.android.shopbeib.framework.module.commodity.model;

import android.util.Log;

import com.android.shopbeib.framework.base.BaseYgModel;
import com.android.shopbeib.framework.module.commodity.entity.OneGoodsEntity;
import com.android.shopbeib.framework.module.commodity.view.CommodityDetailsView;
import com.android.shopbeib.framework.network.OnSuccessAndFaultListener;
import com.android.shopbeib.framework.network.OnSuccessAndFaultSub;

public class CommodityDetailsYgModel extends BaseYgModel<CommodityDetailsView> {
    /**
     * gId and sId are passed unchanged to getOneGoods; the result reaches the view only through
     * the listener callback.
     */
    public void getCommodityDetail(int gId, int sId) {
        requestData(observable().getOneGoods(gId, sId), new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<OneGoodsEntity>() {
            @Override
            public void onSuccess(OneGoodsEntity result) {
                // mView is the view held by the base model, so a view must be attached before a
                // result arrives.
                mView.getCommodityDetails(result);
            }

            @Override
            public void onFault(String errorMsg) {
                // A failure is only logged, so the view is never told and its screen stays
                // unchanged.
                Log.d("TAG", "onFault: "+errorMsg);
            }
        }));
    }
}
