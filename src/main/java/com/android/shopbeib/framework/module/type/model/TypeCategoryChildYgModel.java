package com.android.shopbeib.framework.module.type.model;

import com.android.shopbeib.entity.GetOneCategoryYgBean;
import com.android.shopbeib.framework.base.BaseView;
import com.android.shopbeib.framework.base.BaseYgModel;
import com.android.shopbeib.framework.network.OnSuccessAndFaultListener;
import com.android.shopbeib.framework.network.OnSuccessAndFaultSub;
import com.android.shopbeib.framework.utils.ToastUtil;

/**
 * Model of a category's child categories: loads them by parent id for the attached view.
 */
public class TypeCategoryChildYgModel extends BaseYgModel<TypeCategoryChildYgModel.TypeCategoryChildView> {

    public interface TypeCategoryChildView extends BaseView {
        void getTypeCategoryChild(GetOneCategoryYgBean.ChildCategory childCategory);
    }

    public void getTypeCategoryChild(int pid) {
        requestData(
                observable().getTypeCategoryChild(pid),
                new OnSuccessAndFaultSub<GetOneCategoryYgBean.ChildCategory>(
                        new OnSuccessAndFaultListener<GetOneCategoryYgBean.ChildCategory>() {

                            @Override
                            public void onSuccess(GetOneCategoryYgBean.ChildCategory childCategory) {
                                mView.getTypeCategoryChild(childCategory);
                            }

                            @Override
                            public void onFault(String errorMsg) {
                                ToastUtil.show(errorMsg);
                            }
                        }));
    }
}
