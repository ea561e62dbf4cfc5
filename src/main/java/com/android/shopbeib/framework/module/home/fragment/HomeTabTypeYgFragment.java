/*
 * A fragment that shows the child categories of one parent category id in a top list, with a paged
 * two-column goods grid below it. initView restores pid from the arguments, sets up both lists and
 * attaches the presenter, and initData asks for the child categories. Every server reply comes
 * back through requesta, which checks the reply's class. A child-category reply fills the top list
 * and loads goods for pid, while a goods reply rebuilds or extends the grid. The fields offset,
 * myShopinfoData, result and isclick are shared between the request code and requesta, and tapping
 * a child category switches the grid and its paging to that category.
 */
package com.android.shopbeib.framework.module.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.mine.ShopYgAdapter;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetMyShopinfoYgBean;
import com.android.shopbeib.entity.GetOneCategoryYgBean;
import com.android.shopbeib.framework.base.BaseYgFragment;
import com.android.shopbeib.framework.base.MyBaseViewHolder;
import com.android.shopbeib.framework.module.commodity.activity.CommodityDetailsYgActivity;
import com.android.shopbeib.framework.module.home.entity.CategoryTypeGoodsYgEntity;
import com.android.shopbeib.framework.module.home.model.HomeCategoryTypeYgModel;
import com.android.shopbeib.framework.utils.StringUtil;
import com.android.shopbeib.utils.SpUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类界面顶部类型
 */
public class HomeTabTypeYgFragment extends BaseYgFragment<HomeCategoryTypeYgModel> implements LoginYgContract.IView {
    /**
     * Goods grid with pull-to-refresh and load-more; its loading listener is replaced whenever the
     * category being shown changes.
     */
    private XRecyclerView goodsListRecycle;
    /**
     * Page number for the next goods request. It is reset to 1 on refresh or a category tap and
     * raised after each successful goods reply. For example, after page 1 succeeds it is 2, so
     * load-more asks for page 2.
     */
    int offset = 1;
    private TopTypeAdapter topTypeAdapter;
    private GoodsListAdapter goodsListAdapter;
    private List<CategoryTypeGoodsYgEntity.CatelistBean> catelist;
    private int pid;
    private int position;
    /**
     * Goods shown so far: replaced when page 1 arrives and extended by later pages.
     */
    private List<GetMyShopinfoYgBean.DataBean> myShopinfoData;
    private ShopYgAdapter shopAdapter;
    PressenterYgImpl pressenter;
    /**
     * Latest child-category reply; the tap handler indexes into it, so taps depend on it having
     * arrived.
     */
    GetOneCategoryYgBean.ChildCategory result;
    /**
     * Empty-state view, shown when the first page of goods is not a success.
     */
    private LinearLayout image;
    /**
     * Stays 0 until a child category is tapped; only after that does an empty first page show a
     * toast.
     */
    private int isclick;
    /**
     * User id read from shared preferences and sent with every goods request.
     */
    String uid;

    public HomeTabTypeYgFragment() {
    }

    /**
     * pid and position are set by this constructor and kept in the arguments, which the system
     * hands back when it recreates the fragment with the no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public HomeTabTypeYgFragment(int pid, int position) {
        this.pid = pid;
        this.position = position;
        Bundle args = new Bundle();
        args.putInt("pid", pid);
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
        // Read back from the arguments, not the fields, because an instance recreated by the
        // system only has the arguments.
        pid = getArguments().getInt("pid");
        position = getArguments().getInt("position");
        uid = SpUtils.getString(getActivity(), "uid");
        RecyclerView topTypeRecycleView = (RecyclerView) findViewById(R.id.topTypeRecycle);
        goodsListRecycle = (XRecyclerView) findViewById(R.id.goodsListRecycle);
        image = (LinearLayout) findViewById(R.id.image);

        // Reset so a rebuilt view starts again at page 1 with no empty-data toast.
        offset=1;
        isclick=0;
        // Two goods per row.
        int spanCount = 2;
        GridLayoutManager manager = new GridLayoutManager(getActivity(), spanCount);
        //修改为竖直方向
        manager.setOrientation(GridLayoutManager.VERTICAL);
        //给RecyclerView设置布局管理器
        goodsListRecycle.setLayoutManager(manager);
        goodsListRecycle.setLoadingMoreEnabled(true);
        goodsListRecycle.setPullRefreshEnabled(true);

        topTypeAdapter = new TopTypeAdapter();
        topTypeRecycleView.setAdapter(topTypeAdapter);
        // initData and every listener send through this presenter, and its replies arrive in
        // requesta or fail.
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
    }

    @Override
    protected void initData() {
        //上部分类列表数据
        Map map = new HashMap();
        // Because the reply class is ChildCategory, the answer lands in the second branch of
        // requesta.
        map.put("token", Constant.TOKEN);
        map.put("pid", "" + pid);
        pressenter.sendMessage(getActivity(), "/appapi/goods/get_child_category", map, GetOneCategoryYgBean.ChildCategory.class);
    }

    @Override
    protected void initListener() {
        // Tapping the child at position i restarts paging at page 1 and loads goods for that
        // child's catId instead of pid.
        topTypeAdapter.setOnItemClickListener((adapter, view, i) -> {
            isclick=1;
            offset=1;
            Map map = new HashMap();
            map.put("token", Constant.TOKEN);
            map.put("page", offset + "");
            // Position i indexes the child list of the first data entry, which is the list given
            // to topTypeAdapter, so positions line up.
            map.put("cate_id", result.getData().get(0).getChild().get(i).getCatId() + "");
            map.put("uid", uid);
            pressenter.sendMessage(getActivity(), "/appapi/goods/get_goods_by_catId", map, GetMyShopinfoYgBean.class);
            // Replaces the pid-based listener, so refresh and load-more now page through the
            // tapped child category.
            goodsListRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Going back to page 1 makes requesta build a new adapter and list instead of
                    // appending.
                    offset = 1;
                    Map map = new HashMap();
                    map.put("token", Constant.TOKEN);
                    map.put("page", offset + "");
                    map.put("cate_id", result.getData().get(0).getChild().get(i).getCatId() + "");
                    map.put("uid", uid);
                    pressenter.sendMessage(getActivity(), "/appapi/goods/get_goods_by_catId", map, GetMyShopinfoYgBean.class);
                }

                @Override
                public void onLoadMore() {
                    // offset already points past the last page loaded, so no increment is needed
                    // here.
                    Map map = new HashMap();
                    map.put("token", Constant.TOKEN);
                    map.put("page", offset + "");
                    map.put("cate_id", result.getData().get(0).getChild().get(i).getCatId() + "");
                    map.put("uid", uid);
                    pressenter.sendMessage(getActivity(), "/appapi/goods/get_goods_by_catId", map, GetMyShopinfoYgBean.class);
                }
            });
        });
    }

    @Override
    protected HomeCategoryTypeYgModel initModel() {
        return new HomeCategoryTypeYgModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_child;
    }

    @Override
    public void fail(String msg) {
        // Both spinners are stopped so the user can pull or scroll again after an error.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        goodsListRecycle.refreshComplete();
        goodsListRecycle.loadMoreComplete();
    }

    @Override
    public void requesta(Object cateGoryTypeBean) {
        // Goods replies and child-category replies share this callback, so the reply's class
        // decides which branch runs.
        if (cateGoryTypeBean instanceof GetMyShopinfoYgBean) {

            GetMyShopinfoYgBean getMyShopinfo = (GetMyShopinfoYgBean) cateGoryTypeBean;
            // Code 1 means success; any other code is handled as no data.
            if (getMyShopinfo.getCode() == 1) {
                goodsListRecycle.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                // Page 1 gets a new adapter and a new list, and later pages append. Example: page
                // 1 brings 10 items and offset becomes 2; page 2 brings 10 more, the list holds 20
                // and offset becomes 3.
                if (offset == 1) {
                    shopAdapter = new ShopYgAdapter(getActivity());
                    goodsListRecycle.setAdapter(shopAdapter);
                    myShopinfoData = getMyShopinfo.getData();
                    shopAdapter.setaddClick(new ShopYgAdapter.OnIntentClick() {
                        @Override
                        public void item(int i) {
                            Intent intent = new Intent(getActivity(), CommodityDetailsYgActivity.class);
                            intent.putExtra("gid", getMyShopinfo.getData().get(i).getGoods_id());
                            intent.putExtra("shop_id", getMyShopinfo.getData().get(i).getShop_id());
                            startActivity(intent);
                        }
                    });

                } else {
                    myShopinfoData.addAll(getMyShopinfo.getData());

                }
                // offset only advances on success, so a failed load-more asks for the same page
                // again.
                offset++;
                // The adapter always receives the whole accumulated list.
                shopAdapter.setShopList(myShopinfoData);
            } else {
                // A failed first page hides the grid and shows the empty view, with a "no data
                // yet" toast only after a tap. A failed later page just toasts that there is
                // nothing more.
                if (offset == 1) {
                    goodsListRecycle.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    if(isclick==1){
                        Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "暂无更多了", Toast.LENGTH_SHORT).show();
                }
            }
            // The spinners are stopped after every goods reply, whether or not it succeeded.
            goodsListRecycle.refreshComplete();
            goodsListRecycle.loadMoreComplete();
        } else if (cateGoryTypeBean instanceof GetOneCategoryYgBean.ChildCategory) {
            // Stored for the tap handler in initListener.
            result = (GetOneCategoryYgBean.ChildCategory) cateGoryTypeBean;
            if (result.getCode() == 1) {
                // Children of the first data entry fill the top list.
                topTypeAdapter.addData(result.getData().get(0).getChild());
                Map map = new HashMap();
                map.put("token", Constant.TOKEN);
                // The first goods load uses the parent pid as cate_id and the current offset,
                // which initView set to 1.
                map.put("page", offset + "");
                map.put("cate_id", pid + "");
                map.put("uid", uid);
                pressenter.sendMessage(getActivity(), "/appapi/goods/get_goods_by_catId", map, GetMyShopinfoYgBean.class);
                // Pages through the parent category until a child tap installs its own listener.
                goodsListRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
                    @Override
                    public void onRefresh() {
                        offset = 1;
                        Map map = new HashMap();
                        map.put("token", Constant.TOKEN);
                        map.put("page", offset + "");
                        map.put("cate_id", pid + "");
                        map.put("uid", uid);
                        pressenter.sendMessage(getActivity(), "/appapi/goods/get_goods_by_catId", map, GetMyShopinfoYgBean.class);
                    }

                    @Override
                    public void onLoadMore() {
                        Map map = new HashMap();
                        map.put("token", Constant.TOKEN);
                        map.put("page", offset + "");
                        map.put("cate_id", pid + "");
                        map.put("uid", uid);
                        pressenter.sendMessage(getActivity(), "/appapi/goods/get_goods_by_catId", map, GetMyShopinfoYgBean.class);
                    }
                });
            }
        }
    }

    /**
     * Shows each child category's simple name and a thumbnail. The thumbnail URL is a fixed host
     * prefix joined to catImg.
     */
    class TopTypeAdapter extends BaseQuickAdapter<GetOneCategoryYgBean.ChildCategory.DataBean.ChildBean, MyBaseViewHolder> {

        public TopTypeAdapter() {
            super(R.layout.getchildgorygoodsoneitem);
        }

        @Override
        protected void convert(MyBaseViewHolder holder, GetOneCategoryYgBean.ChildCategory.DataBean.ChildBean bean) {
            holder.setText(R.id.name, bean.getSimpleName());
            ImageView view = holder.getView(R.id.thumb);
            Glide.with(context).load("http://shop.example/" + bean.getCatImg()).into(view);
        }
    }

    /**
     * Binds a goods entry's name, its price prefixed with ￥, its sales count followed by "人付款" and
     * its image. Tapping the row opens the details screen with gid and shop_id.
     */
    class GoodsListAdapter extends BaseQuickAdapter<CategoryTypeGoodsYgEntity.GoodsBean, MyBaseViewHolder> {

        public GoodsListAdapter() {
            super(R.layout.item_shop);
        }

        @Override
        protected void convert(MyBaseViewHolder holder, CategoryTypeGoodsYgEntity.GoodsBean item) {
            holder.setText(R.id.name, StringUtil.preventNull(item.getGoods_name()))
                    .setText(R.id.money, "￥" + StringUtil.preventNull(item.getPrice()))
                    .setText(R.id.pay, StringUtil.buildString(item.getSale_num(), "人付款"));
            SimpleDraweeView view = holder.getView(R.id.image);
            // The image URL is the host prefix joined directly to the goods image path.
            view.setImageURI("http://shop.example" + item.getGoods_images());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CommodityDetailsYgActivity.class);
                    intent.putExtra("gid",item.getGoods_id());
                    intent.putExtra("shop_id",item.getShop_id());
                    context.startActivity(intent);
                }
            });

        }
    }
}
