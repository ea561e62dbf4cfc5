/*
 * Callback the details model uses to hand a loaded OneGoodsEntity to its screen.
 */
package com.android.shopbeib.framework.module.commodity.view;

import com.android.shopbeib.framework.base.BaseView;
import com.android.shopbeib.framework.module.commodity.entity.OneGoodsEntity;

public interface CommodityDetailsView extends BaseView {
    void getCommodityDetails(OneGoodsEntity result);
}
