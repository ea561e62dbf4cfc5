/*
 * Shows a two-column, paged grid of goods loaded from one of two endpoints, chosen by whether the
 * launching intent carried a nonzero cate_id. initView reads the extras, attaches the presenter
 * and installs a loading listener, and initData then sends the first request. Every reply comes
 * back through requesta, which branches on the reply's class. The first page replaces the list and
 * builds a new adapter, later pages append to it, and offset moves forward only after a successful
 * reply. The sort taps in onViewClicked reset offset to 1 and call the category endpoint with an
 * extra key, so their replies reach the same GetMyShopinfoYgBean branch and replace the list.
 */
package com.android.shopbeib.framework.module.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.home.ListHotGoodsYgAdapter;
import com.android.shopbeib.adapter.mine.ShopYgAdapter;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetMyShopinfoYgBean;
import com.android.shopbeib.framework.base.BaseYgActivity;
import com.android.shopbeib.framework.module.commodity.activity.CommodityDetailsYgActivity;
import com.android.shopbeib.framework.module.home.entity.ListHotGoodsYgEntity;
import com.android.shopbeib.framework.module.home.model.ListHotGoodsYgModel;
import com.android.shopbeib.utils.SpUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 热门商品列表页
 */
public class ListHotGoodsYgActivity extends BaseYgActivity<ListHotGoodsYgModel> implements LoginYgContract.IView {
    private PressenterYgImpl pressenter;
    private XRecyclerView listHotGoodsRecycler;
    /**
     * Page number sent as "page" in every request. requesta also reads it: 1 means replace the
     * list and rebuild the adapter, and any larger value means append.
     */
    private int offset;
    private ImageView hotGoodsFan;
    private TextView title;
    private List<ListHotGoodsYgEntity.DataBean> listHotGoodstitles;
    private ListHotGoodsYgAdapter listHotGoodsAdapter;
    private String name;

    private int page = 0;

    private int cate_id = 0;
    /**
     * Items accumulated for the category mode. The item click handler indexes into this list when
     * the tap happens, so items appended later can still be opened.
     */
    private List<GetMyShopinfoYgBean.DataBean> allSearch;
    private ShopYgAdapter shopAdapter;
    @BindView(R.id.xiao)
    TextView xiao;
    @BindView(R.id.price)
    CheckBox price;
    @BindView(R.id.pai)
    LinearLayout pai;
    @BindView(R.id.image)
    LinearLayout image;
    @BindView(R.id.priceup)
    ImageView priceup;
    @BindView(R.id.pricedown)
    ImageView pricedown;
    @BindView(R.id.renqi)
    TextView renqi;
    private String uid;
    // The sort last chosen (e.g. price=1); search() sends it too, so paging keeps the order.
    private Map<String, String> sort = new HashMap<>();

    @Override
    protected int initLayoutId() {
        return R.layout.activity_list_hot_goods;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initView() {
        getWindow().setStatusBarColor(Color.WHITE);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            name = getIntent().getStringExtra("goods_name");
            cate_id = getIntent().getIntExtra("cate_id", 0);
        }
        // Read once here and sent with every category request.
        uid = SpUtils.getString(this, "uid");
        listHotGoodsRecycler = findViewById(R.id.list_hot_goods);
        hotGoodsFan = findViewById(R.id.hotgoods_fan);
        title = findViewById(R.id.title);
        pressenter = new PressenterYgImpl();
        // Attaching this activity as the view is what routes replies back into requesta and fail.
        pressenter.attachView(this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(OrientationHelper.VERTICAL);
        // Starts at page 1 before any request goes out, so the first reply builds the adapter
        // instead of appending to a null list.
        offset = 1;
        listHotGoodsRecycler.setLayoutManager(manager);
        listHotGoodsRecycler.setLoadingMoreEnabled(true);
        listHotGoodsRecycler.setPullRefreshEnabled(true);
        hotGoodsFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The two listeners differ only in which request they repeat: search for a category, remen
        // for hot goods.
        if (cate_id != 0) {
            offset = 1;
            title.setText(name);
            listHotGoodsRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // A pull-to-refresh goes back to page 1 so the reply replaces the list.
                    // Load-more keeps offset as it is, because requesta already advanced it: after
                    // page 1 succeeds offset is 2, and the next load-more asks for page 2.
                    offset = 1;
                    search();
                }

                @Override
                public void onLoadMore() {
                    search();
                }

            });
        } else {
            listHotGoodsRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    offset = 1;
                    remen();
                }

                @Override
                public void onLoadMore() {
                    remen();
                }
            });
        }
    }


    /**
     * Category request. Its reply is parsed as GetMyShopinfoYgBean, which routes it to the first
     * branch of requesta.
     */
    private void search() {
        Map<String, String> map = new HashMap<>(sort);
        map.put("token", Constant.TOKEN);
        map.put("page", "" + offset);
        map.put("cate_id", "" + cate_id);
        map.put("uid", uid);
        pressenter.sendMessage(this, "/appapi/goods/get_goods_by_catId", map, GetMyShopinfoYgBean.class);

    }

    @Override
    protected void initData() {
        // The sort bar pai is shown only in category mode, because every sort tap queries the
        // category endpoint.
        if (cate_id != 0) {
            pai.setVisibility(View.VISIBLE);
            search();
        } else {
            pai.setVisibility(View.GONE);
            remen();
        }
    }

    /**
     * Hot-goods request, sending only token and page. Its reply is parsed as ListHotGoodsYgEntity,
     * which routes it to the second branch of requesta.
     */
    private void remen() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        map.put("page", "" + offset);
        pressenter.sendMessage(this, "/appapi/goods/list_hot_goods", map, ListHotGoodsYgEntity.class);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected ListHotGoodsYgModel initModel() {
        return null;
    }

    @Override
    public void requesta(Object data) {
        if (data instanceof GetMyShopinfoYgBean) {
            GetMyShopinfoYgBean bean = (GetMyShopinfoYgBean) data;
            if (bean.getCode() == 1) {
                image.setVisibility(View.GONE);
                listHotGoodsRecycler.setVisibility(View.VISIBLE);
                // On page 1 the list is replaced and a new adapter with a new click listener is
                // set, which also drops whatever an earlier sort or refresh had shown.
                if (offset == 1) {
                    //首页第一次加载
                    allSearch = bean.getData();
                    shopAdapter = new ShopYgAdapter(this);
                    shopAdapter.setaddClick(new ShopYgAdapter.OnIntentClick() {
                        @Override
                        public void item(int postion) {
                            Intent intent = new Intent(ListHotGoodsYgActivity.this, CommodityDetailsYgActivity.class);
                            intent.putExtra("gid", allSearch.get(postion).getGoods_id());
                            intent.putExtra("shop_id", allSearch.get(postion).getShop_id());
                            startActivity(intent);
                        }
                    });
                    listHotGoodsRecycler.setAdapter(shopAdapter);
                } else {
                    //上拉加载更多
                    allSearch.addAll(bean.getData());
                }
                // The recycler is made visible again only when the accumulated list has items.
                if (allSearch.size() > 0) {
                    listHotGoodsRecycler.setVisibility(View.VISIBLE);
                }
                shopAdapter.setShopList(allSearch);
                // offset advances only on code 1. A failed page keeps offset, so the next
                // load-more asks for the same page again. Example: page 3 fails, offset stays 3,
                // and load-more re-sends page=3.
                offset++;
            } else {
                // A non-success code on page 1 replaces the list with the image empty-state
                // layout. On a later page the list already shown is kept and only a toast appears.
                if (offset == 1) {
                    image.setVisibility(View.VISIBLE);
                    listHotGoodsRecycler.setVisibility(View.GONE);
                } else {
                    Toast.makeText(this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
            }
            //一定要关闭刷新和加载，否则就显示一直刷新数据的效果
            listHotGoodsRecycler.loadMoreComplete();
            listHotGoodsRecycler.refreshComplete();
        } else if (data instanceof ListHotGoodsYgEntity) {
            ListHotGoodsYgEntity entity = (ListHotGoodsYgEntity) data;
            if (entity.getCode() == 1) {
                image.setVisibility(View.GONE);
                listHotGoodsRecycler.setVisibility(View.VISIBLE);
                // Same replace-or-append rule as the category branch, applied to
                // listHotGoodstitles and its own adapter.
                if (offset == 1) {
                    //首页第一次加载
                    listHotGoodstitles = entity.getData();
                    listHotGoodsAdapter = new ListHotGoodsYgAdapter(this);
                    listHotGoodsRecycler.setAdapter(listHotGoodsAdapter);
                    listHotGoodsAdapter.setaddClick(new ListHotGoodsYgAdapter.OnShopClick() {
                        @Override
                        public void item(int postion) {
                            Intent intent = new Intent(ListHotGoodsYgActivity.this, CommodityDetailsYgActivity.class);
                            intent.putExtra("shop_id", listHotGoodstitles.get(postion).getShop_id());
                            intent.putExtra("gid", listHotGoodstitles.get(postion).getGoods_id());
                            startActivity(intent);
                        }
                    });

                } else {
                    //上拉加载更多
                    listHotGoodstitles.addAll(entity.getData());
                }
                // The whole accumulated list is handed to the adapter after every successful page.
                listHotGoodsAdapter.setShopList(listHotGoodstitles);
                offset++;
            } else {
                if (offset == 1) {
                    image.setVisibility(View.VISIBLE);
                    listHotGoodsRecycler.setVisibility(View.GONE);
                } else {
                    Toast.makeText(this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
            }
            //一定要关闭刷新和加载，否则就显示一直刷新数据的效果
            listHotGoodsRecycler.refreshComplete();
            listHotGoodsRecycler.loadMoreComplete();
        }
    }

    @Override
    public void fail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        listHotGoodsRecycler.loadMoreComplete();
        listHotGoodsRecycler.refreshComplete();
    }

    /**
     * Each sort tap resets offset to 1, so the reply rebuilds the list from the first page. The
     * tap also updates the sort controls' colours and arrow icons to mark the active sort.
     */
    @OnClick({R.id.lin_price, R.id.renqi, R.id.xiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_price:
                offset = 1;
                // The checkbox is toggled by hand on every tap of lin_price. Going from unchecked
                // to checked sends price=1 with the priceups/pricedownn icons, and the next tap
                // sends price=2 with priceupn/pricedowns.
                price.setChecked(!price.isChecked());
                renqi.setTextColor(getResources().getColor(R.color.mainblack));
                xiao.setTextColor(getResources().getColor(R.color.mainblack));
                if (price.isChecked()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", Constant.TOKEN);
                    map.put("page", "" + offset);
                    map.put("cate_id", "" + cate_id);
                    map.put("uid", uid);
                    map.put("price", "1");
                    sort = Collections.singletonMap("price", "1");
                    pressenter.sendMessage(this, "/appapi/goods/get_goods_by_catId", map, GetMyShopinfoYgBean.class);
                    priceup.setImageResource(R.mipmap.priceups);
                    pricedown.setImageResource(R.mipmap.pricedownn);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", Constant.TOKEN);
                    map.put("page", "" + offset);
                    map.put("cate_id", "" + cate_id);
                    map.put("uid", uid);
                    map.put("price", "2");
                    sort = Collections.singletonMap("price", "2");
                    pressenter.sendMessage(this, "/appapi/goods/get_goods_by_catId", map, GetMyShopinfoYgBean.class);
                    priceup.setImageResource(R.mipmap.priceupn);
                    pricedown.setImageResource(R.mipmap.pricedowns);
                }
                price.setTextColor(getResources().getColor(R.color.main));
                break;
            // Sends renqi=1, highlights renqi, and clears the price check and both arrow icons so
            // only one sort looks active.
            case R.id.renqi:
                offset = 1;
                Map<String, String> map = new HashMap<>();
                map.put("token", Constant.TOKEN);
                map.put("page", "" + offset);
                map.put("cate_id", "" + cate_id);
                map.put("uid", uid);
                map.put("renqi", "1");
                sort = Collections.singletonMap("renqi", "1");
                pressenter.sendMessage(this, "/appapi/goods/get_goods_by_catId", map, GetMyShopinfoYgBean.class);
                xiao.setTextColor(getResources().getColor(R.color.mainblack));
                renqi.setTextColor(getResources().getColor(R.color.main));
                price.setChecked(false);
                priceup.setImageResource(R.mipmap.priceupn);
                pricedown.setImageResource(R.mipmap.pricedownn);
                price.setTextColor(getResources().getColor(R.color.black));
                break;
            // Sends sale_num=1 and resets the other controls the same way the renqi case does.
            case R.id.xiao:
                offset = 1;
                Map<String, String> maps = new HashMap<>();
                maps.put("token", Constant.TOKEN);
                maps.put("page", "" + offset);
                maps.put("cate_id", "" + cate_id);
                maps.put("uid", uid);
                maps.put("sale_num", "1");
                sort = Collections.singletonMap("sale_num", "1");
                pressenter.sendMessage(this, "/appapi/goods/get_goods_by_catId", maps, GetMyShopinfoYgBean.class);
                xiao.setTextColor(getResources().getColor(R.color.main));
                renqi.setTextColor(getResources().getColor(R.color.mainblack));
                price.setChecked(false);
                priceup.setImageResource(R.mipmap.priceupn);
                pricedown.setImageResource(R.mipmap.pricedownn);
                price.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }
}
