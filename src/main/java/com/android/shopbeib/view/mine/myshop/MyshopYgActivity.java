package com.android.shopbeib.view.mine.myshop;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.mine.BillYgAdapter;
import com.android.shopbeib.adapter.mine.CashYgAdapter;
import com.android.shopbeib.adapter.mine.SeeCuiYgAdapter;
import com.android.shopbeib.adapter.mine.ShopOrderAdapter;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetCashListBean;
import com.android.shopbeib.entity.SeecuiYgBean;
import com.android.shopbeib.entity.ShopOrderYgBean;
import com.android.shopbeib.utils.SpUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * The shop owner's centre: tabs for the orders, bills, withdrawals and ship reminders of the shop
 * the signed-in uid owns (the server finds the shop), each shown in the one list.
 */
public class MyshopYgActivity extends BaseYgActiity implements LoginYgContract.IView {
    private static final String[] PATHS = {"/appapi/shop/shop_orders", "/appapi/shop/shop_bills",
            "/appapi/shop/cash_list", "/appapi/shop/send_order_list"};
    private static final Class[] BEANS = {ShopOrderYgBean.class, ShopOrderYgBean.class, GetCashListBean.class, SeecuiYgBean.class};
    private RecyclerView recy;
    private PressenterYgImpl pressenter;
    private ShopOrderAdapter orderAdapter;
    private BillYgAdapter billAdapter;
    private CashYgAdapter cashAdapter;
    private SeeCuiYgAdapter cuiAdapter;
    private int tab;

    @Override
    protected int getLayout() {
        return R.layout.activity_myshop;
    }

    @Override
    protected void initView() {
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        orderAdapter = new ShopOrderAdapter(this);
        billAdapter = new BillYgAdapter(this);
        cashAdapter = new CashYgAdapter(this);
        cuiAdapter = new SeeCuiYgAdapter(this);
        recy = findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TabLayout) findViewById(R.id.tabs)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                tab = t.getPosition();
                getdata();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads so an order changed in ChangeorderYgActivity shows its new state.
        getdata();
    }

    private void getdata() {
        // A reply still pending for the tab left would fill the new tab's list (orders and bills
        // share one bean): it goes to a detached presenter.
        pressenter.attachView(null);
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        recy.setAdapter(tab == 0 ? orderAdapter : tab == 1 ? billAdapter : tab == 2 ? cashAdapter : cuiAdapter);
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        map.put("uid", SpUtils.getString(this, "uid"));
        pressenter.sendMessage(this, PATHS[tab], map, BEANS[tab]);
    }

    @Override
    public void requesta(Object data) {
        // Orders and bills share one bean: the open tab tells them apart.
        if (data instanceof ShopOrderYgBean) {
            if (tab == 0) orderAdapter.setShopList(((ShopOrderYgBean) data).getData());
            else billAdapter.setShopList(((ShopOrderYgBean) data).getData());
        } else if (data instanceof GetCashListBean) {
            cashAdapter.setShopList(((GetCashListBean) data).getData());
        } else if (data instanceof SeecuiYgBean) {
            cuiAdapter.showImage(((SeecuiYgBean) data).getData());
        }
    }

    @Override
    public void fail(String error) {
    }
}
