/*
 * Shows a paged list of elite goods with pull-to-refresh and load-more. Each request goes through
 * the presenter with the token and the current page number, and the result returns to requesta or
 * fail. The page counter, the shared item list and the adapter are kept across calls. Page 1
 * replaces the list and the adapter, later pages append to it, and tapping an item opens its
 * details.
 */
package com.android.shopbeib.framework.module.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.home.ListEliteGoodsYgAdapter;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.framework.base.BaseYgActivity;
import com.android.shopbeib.framework.module.commodity.activity.CommodityDetailsYgActivity;
import com.android.shopbeib.framework.module.home.entity.ListEliteGoodsYgEntity;
import com.android.shopbeib.framework.module.home.model.ListEliteGoodsYgModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListEliteGoodsYgActivity extends BaseYgActivity<ListEliteGoodsYgModel> implements LoginYgContract.IView{

    private XRecyclerView listEliteGoodsRecy;
    private PressenterYgImpl pressenter;
    /**
     * The next page to request, starting at 1. It goes up only after a successful response.
     */
    private int offset;
    private ListEliteGoodsYgEntity listEliteGoodsEntity;
    /**
     * Holds every item loaded so far. The click handler indexes into it by position, so it must
     * stay the same list that was given to the adapter.
     */
    private List<ListEliteGoodsYgEntity.DataBean> list;
    private ListEliteGoodsYgAdapter listEliteGoodsAdapter;
    /**
     * Empty-state layout, shown instead of the list when page 1 returns no usable data.
     */
    private LinearLayout image;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_list_elite_goods;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initView() {
        // setStatusBarColor needs API 21, which is the reason for the NewApi suppression.
        getWindow().setStatusBarColor(Color.WHITE);
        ImageView listEliteFan = findViewById(R.id.eitegoods_fan);
        image=findViewById(R.id.image);
        listEliteGoodsRecy=findViewById(R.id.list_elite_goods);
        pressenter=new PressenterYgImpl();
        // Attaching this activity as the view makes the presenter deliver results to requesta and
        // fail.
        pressenter.attachView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        offset=1;
        listEliteGoodsRecy.setLoadingMoreEnabled(true);
        listEliteGoodsRecy.setPullRefreshEnabled(true);
        listEliteGoodsRecy.setLayoutManager(layoutManager);
        listEliteGoodsRecy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes requesta replace the list and the adapter instead of
                // appending.
                offset=1;
                search();
            }
            @Override
            public void onLoadMore() {
                // No increment is needed here, because offset already points at the next unloaded
                // page after the last success.
                search();
            }
        });
        listEliteGoodsRecy.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        listEliteFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        search();
    }

    private void search() {
        Map<String,String>map=new HashMap<>();
        map.put("token", Constant.TOKEN);
        map.put("page",""+offset);
        pressenter.sendMessage(this,"/appapi/goods/list_elite_goods",map,ListEliteGoodsYgEntity.class);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected ListEliteGoodsYgModel initModel() {
        // Returns null, so this screen does not use the base model and sends its requests through
        // the presenter.
        return null;
    }

    @Override
    public void requesta(Object obj) {
        // Results of any other type are ignored, and then the loading indicators are not reset.
        if(obj instanceof ListEliteGoodsYgEntity){
            ListEliteGoodsYgEntity listEliteGoodsEntity= (ListEliteGoodsYgEntity) obj;
            // Only code 1 is treated as success; any other code goes to the empty-state or
            // no-more-data branch.
            if(listEliteGoodsEntity.getCode()==1){
                image.setVisibility(View.GONE);
                listEliteGoodsRecy.setVisibility(View.VISIBLE);
                // On page 1 the adapter is rebuilt, so a refresh throws away the rows it held
                // before.
                if(offset==1){
                    list = listEliteGoodsEntity.getData();
                    listEliteGoodsAdapter = new ListEliteGoodsYgAdapter(this);
                    listEliteGoodsAdapter.setaddClick(new ListEliteGoodsYgAdapter.OnShopClick() {
                        @Override
                        public void item(int position) {
                            Intent intent = new Intent(ListEliteGoodsYgActivity.this, CommodityDetailsYgActivity.class);
                            // The position indexes list directly, so list must match what the
                            // adapter shows.
                            intent.putExtra("gid",list.get(position).getGoods_id());
                            intent.putExtra("shop_id",list.get(position).getShop_id());
                            startActivity(intent);
                        }
                    });
                    listEliteGoodsRecy.setAdapter(listEliteGoodsAdapter);
                }else{
                    list.addAll(listEliteGoodsEntity.getData());
                }
                // For example, after pages 1 and 2 have loaded, offset is 3, so the next load-more
                // asks for page 3.
                offset++;
                // The adapter gets the same list object, so items appended later are seen through
                // this call again.
                listEliteGoodsAdapter.setShopList(list);
            }else{
                // A non-success response on page 1 means there is nothing to show at all; on a
                // later page it only shows a short toast.
                if(offset==1){
                    image.setVisibility(View.VISIBLE);
                    listEliteGoodsRecy.setVisibility(View.GONE);
                }else{
                    Toast.makeText(this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
            }
            // Both calls are made because either pull-to-refresh or load-more could have started
            // this request.
            listEliteGoodsRecy.refreshComplete();
            listEliteGoodsRecy.loadMoreComplete();
        }
    }

    @Override
    public void fail(String msg) {
        // offset is left unchanged, so the next refresh or load-more asks for the same page again.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        listEliteGoodsRecy.refreshComplete();
        listEliteGoodsRecy.loadMoreComplete();
    }
}
