/*
 * Shows one after-sale case as two lists, its goods and its history entries, both filled from a
 * single service_detail reply. initView builds both adapters and also sends the request, so the
 * adapters exist before requesta uses them; initData has nothing to do. A reply with any code
 * other than 1 leaves both lists empty.
 */
package com.android.shopbeib.updata.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.mine.SaleDetailYgAdapter;
import com.android.shopbeib.adapter.mine.SaleHistoryYgAdapter;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.SaleDetailYgBean;
import com.android.shopbeib.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 售后详情: the after-sale case of the String extra "id" from /appapi/order/service_detail, its goods
 * (SaleDetailYgAdapter) and its history (SaleHistoryYgAdapter).
 */
public class SaledetailActivity extends BaseYgActiity implements LoginYgContract.IView {
    private SaleDetailYgAdapter saleDetailAdapter;
    private SaleHistoryYgAdapter saleHistoryAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_saledetail;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        saleDetailAdapter = new SaleDetailYgAdapter(this);
        saleHistoryAdapter = new SaleHistoryYgAdapter(this);
        RecyclerView recy = findViewById(R.id.recy);
        // Each RecyclerView needs its own layout manager, because one LayoutManager cannot be
        // attached to two RecyclerViews.
        recy.setLayoutManager(new LinearLayoutManager(this));
        // The upper list shows the case's goods.
        recy.setAdapter(saleDetailAdapter);
        RecyclerView recyData = findViewById(R.id.recy_data);
        recyData.setLayoutManager(new LinearLayoutManager(this));
        // The lower list shows the case's history.
        recyData.setAdapter(saleHistoryAdapter);
        PressenterYgImpl pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        map.put("uid", SpUtils.getString(this, "uid"));
        // The case id arrives as a String extra and goes out unchanged.
        map.put("id", getIntent().getStringExtra("id"));
        pressenter.sendMessage(this, "/appapi/order/service_detail", map, SaleDetailYgBean.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void requesta(Object data) {
        SaleDetailYgBean bean = (SaleDetailYgBean) data;
        if (bean.getCode() == 1) {
            // The goods come from data.detail.glists and the history from data.log, and both are
            // handed over from the same reply.
            saleDetailAdapter.setShopList(bean.getData().getDetail().getGlists());
            saleHistoryAdapter.setShopList(bean.getData().getLog());
        }
    }

    @Override
    public void fail(String error) {

    }
}
