/*
 * Shows a vertical, paged list of recommended shops from a single endpoint. initView sets up the
 * list, attaches the presenter and sends the first request, so initData has nothing to do. Replies
 * reach requesta, which replaces the list on page 1, appends on later pages and advances offset
 * only on success. Pull-to-refresh resets offset to 1 and load-more reuses it, and the back arrow
 * closes the screen through onClick.
 */
package com.android.shopbeib.framework.module.home.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.home.RecommendShopListYgAdapter;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.framework.base.BaseYgActivity;
import com.android.shopbeib.framework.module.home.entity.RecommendShopListEntity;
import com.android.shopbeib.framework.module.home.model.RecommendShopListYgModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐商家列表页
 */
public class RecommendShopListYgActivity extends BaseYgActivity<RecommendShopListYgModel> implements LoginYgContract.IView, View.OnClickListener {
    private ImageView recommendFan;
    private XRecyclerView recommendShopListRecy;
    /**
     * Page number sent as "page". It also tells requesta whether to replace the list (1) or append
     * to it.
     */
    private int offset;
    private List<RecommendShopListEntity.DataBean> alldata;
    private RecommendShopListYgAdapter recommendShopListAdapter;
    private PressenterYgImpl pressenter;
    private ImageView mRecommendFan;
    private TextView jindian_recomshoplist;
    private LinearLayout image;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_recommend_shop_list;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initView() {
        getWindow().setStatusBarColor(Color.WHITE);
        recommendFan = findViewById(R.id.recommend_fan);
        recommendShopListRecy = findViewById(R.id.recommend_shop_list);
        image = findViewById(R.id.image);
        // recommendFan and mRecommendFan are looked up from the same id, and only mRecommendFan
        // gets the click listener.
        mRecommendFan = findViewById(R.id.recommend_fan);
        mRecommendFan.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        // Set before the first search so its reply is treated as page 1.
        offset = 1;
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        recommendShopListRecy.setLoadingMoreEnabled(true);
        recommendShopListRecy.setPullRefreshEnabled(true);
        recommendShopListRecy.setLayoutManager(manager);
        recommendShopListRecy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 so the reply replaces the list. Load-more keeps
                // offset, which the last successful reply already advanced.
                offset = 1;
                search();
            }

            @Override
            public void onLoadMore() {
                search();
            }
        });
        // The first request is sent here, after attachView, so the reply has a view to return to.
        search();
    }

    private void search() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        map.put("page", "" + offset);
        // The reply is parsed as RecommendShopListEntity, the only type that requesta acts on.
        pressenter.sendMessage(this, "/appapi/shop/recommend_shop_list", map, RecommendShopListEntity.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected RecommendShopListYgModel initModel() {
        return new RecommendShopListYgModel();
    }

    @Override
    public void onClick(View view) {
        // initView registers this listener only on recommend_fan, which closes the screen.
        switch (view.getId()) {
            case R.id.jindian_recomshoplist:
                break;
            case R.id.recommend_fan:
                finish();
                break;
        }
    }

    @Override
    public void requesta(Object data) {
        if (data instanceof RecommendShopListEntity) {
            RecommendShopListEntity entity = (RecommendShopListEntity) data;
            if (entity.getCode() == 1) {
                image.setVisibility(View.GONE);
                recommendShopListRecy.setVisibility(View.VISIBLE);
                // On page 1 the old list and adapter are replaced. Later pages add their items to
                // alldata, and the adapter receives the whole list again.
                if (offset == 1) {
                    //首页第一次加载
                    alldata = entity.getData();
                    recommendShopListAdapter = new RecommendShopListYgAdapter(this);
                    recommendShopListRecy.setAdapter(recommendShopListAdapter);
                } else {
                    //上拉加载更多
                    alldata.addAll(entity.getData());
                }
                recommendShopListAdapter.setShopList(alldata);
                // offset rises only after code 1. Example: page 2 succeeds, so load-more next
                // sends page=3, while a failed page is requested again.
                offset++;
            } else {
                // A failure on page 1 swaps the list for the image empty-state layout. On later
                // pages only a toast appears and the list already shown stays.
                if (offset == 1) {
                    image.setVisibility(View.VISIBLE);
                    recommendShopListRecy.setVisibility(View.GONE);
                } else {
                    Toast.makeText(this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
            }
            //一定要关闭刷新和加载，否则就显示一直刷新数据的效果
            recommendShopListRecy.loadMoreComplete();
            recommendShopListRecy.refreshComplete();
        }
    }

    @Override
    public void fail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        recommendShopListRecy.loadMoreComplete();
        recommendShopListRecy.refreshComplete();
    }
}
