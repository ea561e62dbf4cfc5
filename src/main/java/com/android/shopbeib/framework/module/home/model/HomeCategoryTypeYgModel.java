/*
 * Fetches the goods of one category and passes them to a HomeCategoryTypeView. observable() builds
 * the call, requestData runs it with a subscriber wrapping the listener, and the listener decides
 * where each outcome goes.
 */
package com.android.shopbeib.framework.module.home.model;

import com.android.shopbeib.framework.base.BaseYgModel;
import com.android.shopbeib.framework.module.home.entity.CategoryTypeGoodsYgEntity;
import com.android.shopbeib.framework.module.home.view.HomeCategoryTypeView;
import com.android.shopbeib.framework.network.OnSuccessAndFaultListener;
import com.android.shopbeib.framework.network.OnSuccessAndFaultSub;
import com.android.shopbeib.framework.utils.ToastUtil;

public class HomeCategoryTypeYgModel extends BaseYgModel<HomeCategoryTypeView> {

    /**
     * categoryId goes into the request unchanged; nothing here checks its value.
     */
    public void getCategoryTypeGoods(int categoryId) {
        requestData(
                observable().getCategoryTypeGoods(categoryId),
                new OnSuccessAndFaultSub<CategoryTypeGoodsYgEntity>(
                        new OnSuccessAndFaultListener<CategoryTypeGoodsYgEntity>() {

                            @Override
                            public void onSuccess(CategoryTypeGoodsYgEntity result) {
                                // Relies on mView being attached to this model by the time the
                                // response arrives.
                                mView.onCategoryGoodsListSuccess(result);
                            }

                            @Override
                            public void onFault(String errorMsg) {
                                // A failure becomes a toast of the error text, so the view only
                                // hears about success.
                                ToastUtil.show(errorMsg);
                            }
                        }));
    }
}
