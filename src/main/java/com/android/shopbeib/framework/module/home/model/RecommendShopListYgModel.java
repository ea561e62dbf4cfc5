/*
 * Asks the shop API for one page of recommended shops and passes the reply to the attached
 * RecommendShopListView, or shows the error text as a toast.
 */
package com.android.shopbeib.framework.module.home.model;

import com.android.shopbeib.framework.base.BaseYgModel;
import com.android.shopbeib.framework.module.home.entity.RecommendShopListEntity;
import com.android.shopbeib.framework.module.home.view.RecommendShopListView;
import com.android.shopbeib.framework.network.OnSuccessAndFaultListener;
import com.android.shopbeib.framework.network.OnSuccessAndFaultSub;
import com.android.shopbeib.framework.utils.ToastUtil;

import java.util.List;

/**
 * Model of the recommended shops: loads one page and hands it to the attached view.
 */
public class RecommendShopListYgModel extends BaseYgModel<RecommendShopListView> {

    public void getRecommendShopList(int page) {
        // requestData is given both the call and the observer. getRecommendShopList wraps the
        // single reply bean in a one-element list.
        requestData(
                observable().getRecommendShopList(page),
                new OnSuccessAndFaultSub<List<RecommendShopListEntity>>(
                        new OnSuccessAndFaultListener<List<RecommendShopListEntity>>() {

                            @Override
                            public void onSuccess(List<RecommendShopListEntity> recommendShopListEntities) {
                                // mView is the view attached to the base model. Element 0 is the
                                // whole reply envelope.
                                mView.getReCommendShopList(recommendShopListEntities);
                            }

                            @Override
                            public void onFault(String errorMsg) {
                                // On an error the view is not told, so it keeps what it already
                                // shows.
                                ToastUtil.show(errorMsg);
                            }
                        }));
    }
}
