/*
 * Lists the reviews of one goods, page by page. getdata posts the goods id and the page counter,
 * and requesta merges each reply into pingList and hands the whole list to the adapter.
 * Pull-to-refresh resets page to 1 so the next reply replaces the list, while load-more asks for
 * the current page. initView has to run before initData, because getdata uses the presenter and
 * gid that initView sets.
 */
package com.android.shopbeib.view.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.home.GoodsPingYgAdapter;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.PingListYgBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品评价: the reviews of one goods (int extra gid), paged, each with its photos.
 */
public class GoodspingYgActivity extends BaseYgActiity implements LoginYgContract.IView {

    private XRecyclerView recyData;
    private View wu;
    private PressenterYgImpl pressenter;
    private GoodsPingYgAdapter goodsPingAdapter;
    /**
     * Holds every page received so far; the adapter is always given this whole list.
     */
    private List<PingListYgBean.DataBean> pingList = new ArrayList<>();
    private int gid;
    // Next page to ask for; advanced only after a page arrives.
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_goodsping;
    }

    @Override
    protected void initView() {
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        // gid is 0 when the extra is missing.
        gid = getIntent().getIntExtra("gid", 0);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        wu = findViewById(R.id.wu);
        recyData = findViewById(R.id.recy_data);
        recyData.setLayoutManager(new LinearLayoutManager(this));
        goodsPingAdapter = new GoodsPingYgAdapter(this);
        recyData.setAdapter(goodsPingAdapter);
        recyData.setLoadingMoreEnabled(true);
        recyData.setPullRefreshEnabled(true);
        recyData.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting page makes requesta clear the list before adding the fresh first page.
                page = 1;
                getdata();
            }

            @Override
            public void onLoadMore() {
                // page already points past the last page received, so it is sent as it is.
                getdata();
            }
        });
    }

    @Override
    protected void initData() {
        getdata();
    }

    private void getdata() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        map.put("gid", gid + "");
        map.put("page", page + "");
        pressenter.sendMessage(this, "/appapi/goods/goods_ping", map, PingListYgBean.class);
    }

    @Override
    public void requesta(Object data) {
        PingListYgBean bean = (PingListYgBean) data;
        if (bean.getCode() == 1) {
            // The list is cleared only for a page-1 reply, so later pages append. Two pages of 10
            // reviews each give 20 rows.
            if (page == 1) pingList.clear();
            pingList.addAll(bean.getData());
            goodsPingAdapter.setShopList(pingList);
            // With code 1, an empty page also moves page on.
            page++;
        }
        // The empty-state view shows whenever no reviews are held, including after a first reply
        // with a code other than 1.
        wu.setVisibility(pingList.isEmpty() ? View.VISIBLE : View.GONE);
        // Both the refresh and the load-more spinners are stopped on each reply, whichever gesture
        // started it.
        recyData.refreshComplete();
        recyData.loadMoreComplete();
    }

    @Override
    public void fail(String msg) {

    }
}
