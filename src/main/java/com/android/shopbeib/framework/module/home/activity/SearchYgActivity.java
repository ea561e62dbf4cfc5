/*
 * Shows a two-column grid of goods fetched page by page, in one of three modes set by the intent
 * extra "type": "1" lists a shop's goods, "2" lists a category's goods, and any other value runs
 * keyword search with hot and personal search tags. Every request goes through
 * pressenter.sendMessage with a path and a response class. Replies come back to requesta, which
 * tells them apart by bean class, while fail shows the error and stops the loading indicators. The
 * fields offset, sort, value, cate_id and allSearch are shared by all paths: requesta advances
 * offset after each good page, and every sort tap, new search and refresh resets it to 1 first.
 * Shop-mode sort taps and the shop and category searches also swap the grid's refresh and
 * load-more listener, so later pages keep the same query and order.
 */
package com.android.shopbeib.framework.module.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.mine.ShopYgAdapter;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetMyShopinfoYgBean;
import com.android.shopbeib.entity.GetMysearchYgBean;
import com.android.shopbeib.entity.YgBean;
import com.android.shopbeib.framework.module.commodity.activity.CommodityDetailsYgActivity;
import com.android.shopbeib.utils.SpUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchYgActivity extends BaseYgActiity implements LoginYgContract.IView {


    /**
     * Built anew each time a first page (offset 1) arrives in requesta, so a new search or sort
     * gets a fresh adapter; later pages only hand it the grown list.
     */
    private ShopYgAdapter shopAdapter;
    @BindView(R.id.lin_time)
    LinearLayout linTime;
    @BindView(R.id.renqi)
    TextView renqi;
    @BindView(R.id.xiao)
    TextView xiao;
    @BindView(R.id.price)
    CheckBox price;
    @BindView(R.id.priceup)
    ImageView priceup;
    @BindView(R.id.pricedown)
    ImageView pricedown;
    @BindView(R.id.time)
    CheckBox time;
    @BindView(R.id.recycle_star)
    XRecyclerView recycleStar;
    @BindView(R.id.et_seach)
    EditText etSeach;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.his_search)
    TagFlowLayout his_search;
    //热门搜索是否已加载，加载后再请求我的搜索记录
    private boolean ishis = false;
    @BindView(R.id.recycle_search)
    TagFlowLayout recycle_search;
    @BindView(R.id.timeup)
    ImageView timeup;
    @BindView(R.id.timedown)
    ImageView timedown;

    @BindView(R.id.searchclear)
    ImageView searchclear;
    /**
     * Created in initView before the first request; every request in this class goes through its
     * sendMessage.
     */
    private PressenterYgImpl pressenter;

    /**
     * Read via SpUtils under the key "uid" in initView; sent with keyword searches, the keyword
     * and category sort taps, and the record requests.
     */
    private String uid;
    /**
     * Intent extra read once in initView: "1" is shop mode, "2" category mode, anything else
     * keyword search. The click handler checks it again to pick the endpoint and the name of the
     * keyword parameter.
     */
    private String type;
    /**
     * Shop whose goods are listed in mode 1; every shop-list request sends it.
     */
    private String shop_id;
    private String cate_id;
    /**
     * All goods loaded so far for the current query. The first page replaces it and later pages
     * extend it, and the item-click handler indexes into it by adapter position.
     */
    private List<GetMyShopinfoYgBean.DataBean> allSearch;
    /**
     * Last keyword passed to search(), or searched in category mode. Refresh, load-more and the
     * renqi, xiao and price sorts reuse it, so they stay on that keyword.
     */
    private String value;
    // The sort last chosen (e.g. price=1); search() sends it too, so paging keeps the order.
    private Map<String, String> sort = new HashMap<>();
    /**
     * Next page number to request, starting at 1. requesta adds one after each page with code 1
     * and leaves it alone otherwise, so a retry asks for the same page. requesta also reads it to
     * tell a first page (1) from a later one.
     */
    private int offset;
    /**
     * Optional intent extras that narrow the shop list in mode 1. The first request and its
     * listener send them only when not null or empty, while the shop sort taps send them as they
     * are.
     */
    private String ct1, ct2;

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    /**
     * Styles the system bars, binds views, creates the presenter and a two-column grid, then sets
     * up the screen for the mode in "type". It shows the matching header, sends the first page
     * request in modes 1 and 2, and installs the refresh and load-more listener.
     */
    @SuppressLint("NewApi")
    @Override
    protected void initView() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.main));
        // From API 23 the navigation bar stops being translucent, content is laid out behind the
        // status and navigation bars, and the navigation bar is asked for light styling.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar colours itself, which
        // setStatusBarColor depends on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            decorView.setSystemUiVisibility(option);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        // Bound fields can be used only after this call; the mode setup below relies on it.
        ButterKnife.bind(this);
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        uid = SpUtils.getString(this, "uid");
        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleStar.setLayoutManager(gridLayoutManager);
        type = getIntent().getStringExtra("type");
        // Every mode starts on page 1, and requesta treats offset 1 as a fresh list.
        offset = 1;
        // History tags start visible; the laji tap flips this between "1" and "0".
        isshow = "1";
        //传来类型  1店铺 2类别 其他为普通搜索
        if (type.equals("1")) {
            // Shop mode shows only the shop sort bar (shopSearch); the keyword bar and the tag
            // panel sou stay hidden.
            searchBar.setVisibility(View.GONE);
            shopSearch.setVisibility(View.VISIBLE);
            sou.setVisibility(View.GONE);
            shop_id = getIntent().getStringExtra("shop_id");
            ct1 = getIntent().getStringExtra("ct1");
            ct2 = getIntent().getStringExtra("ct2");
            Map<String, String> map = new HashMap<>();
            map.put("token", Constant.TOKEN);
            map.put("shop_id", shop_id);
            // Category filters go in only when present, so a missing or empty extra sends no ct1
            // or ct2 key at all.
            if (ct1 != null && !ct1.equals("")) {
                map.put("ct1", ct1);
            }
            if (ct2 != null && !ct2.equals("")) {
                map.put("ct2", ct2);
            }
            map.put("page", offset + "");
            pressenter.sendMessage(this, "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);
            // Both gestures are turned on; the listener below reissues the same shop query.
            recycleStar.setLoadingMoreEnabled(true);
            recycleStar.setPullRefreshEnabled(true);
//设置刷新的监听
            recycleStar.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Refresh starts over at page 1, so the reply replaces allSearch instead of
                    // adding to it.
                    offset = 1;
                    Map<String, String> map = new HashMap<>();
                    map.put("token", Constant.TOKEN);
                    map.put("shop_id", shop_id);
                    if (ct1 != null && !ct1.equals("")) {
                        map.put("ct1", ct1);
                    }
                    if (ct2 != null && !ct2.equals("")) {
                        map.put("ct2", ct2);
                    }
                    map.put("page", offset + "");
                    pressenter.sendMessage(SearchYgActivity.this, "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);
                }

                @Override
                public void onLoadMore() {
                    // Load-more sends the current offset, which requesta has already moved past
                    // the last page received; e.g. after page 1 arrives offset is 2, so this asks
                    // for page 2.
                    Map<String, String> map = new HashMap<>();
                    map.put("token", Constant.TOKEN);
                    map.put("shop_id", shop_id);
                    if (ct1 != null && !ct1.equals("")) {
                        map.put("ct1", ct1);
                    }
                    if (ct2 != null && !ct2.equals("")) {
                        map.put("ct2", ct2);
                    }
                    map.put("page", offset + "");
                    pressenter.sendMessage(SearchYgActivity.this, "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);

                }
            });

        } else if (type.equals("2")) {
            //类别页面跳转
            searchBar.setVisibility(View.VISIBLE);
            // Category mode shows the keyword bar. The goods name from the intent is only shown in
            // the box, and the list itself is fetched by cate_id.
            shopSearch.setVisibility(View.GONE);
            sou.setVisibility(View.GONE);
            // cate_id is kept for the listeners below and the sort taps, so refresh, load-more and
            // sorting stay on this category.
            cate_id = getIntent().getStringExtra("cate_id");
            String goods_name = getIntent().getStringExtra("goods_name");
            etSeach.setText(goods_name);


            Map<String, String> map = new HashMap<>();
            map.put("token", Constant.TOKEN);
            map.put("cate_id", cate_id);
            map.put("page", offset + "");
            // First category page; no sort tap can have run yet, so sort is still empty and this
            // request carries no sort keys.
            pressenter.sendMessage(this, "/appapi/goods/get_goods_by_catId", map, GetMyShopinfoYgBean.class);

            //设置刷新的监听
            recycleStar.setLoadingListener(new XRecyclerView.LoadingListener() {
                // The category listener resends cate_id with the current sort, so paging keeps any
                // order a sort tap chose; refresh goes back to page 1, load-more uses offset.
                @Override
                public void onRefresh() {
                    offset = 1;
                    // sort is copied because a sort tap may have set it to an immutable singleton
                    // map; putting keys into that map directly would throw
                    // UnsupportedOperationException.
                    Map<String, String> map = new HashMap<>(sort);
                    map.put("token", Constant.TOKEN);
                    map.put("cate_id", cate_id);
                    map.put("page", "" + offset);
                    pressenter.sendMessage(SearchYgActivity.this, "/appapi/goods/get_goods_by_catId", map, GetMyShopinfoYgBean.class);
                }

                @Override
                public void onLoadMore() {
                    Map<String, String> map = new HashMap<>(sort);
                    map.put("token", Constant.TOKEN);
                    map.put("cate_id", cate_id);
                    map.put("page", "" + offset);
                    pressenter.sendMessage(SearchYgActivity.this, "/appapi/goods/get_goods_by_catId", map, GetMyShopinfoYgBean.class);

                }
            });
            recycleStar.setLoadingMoreEnabled(true);
            recycleStar.setPullRefreshEnabled(true);
        } else {
            //搜素页跳转
            searchBar.setVisibility(View.GONE);
            // Keyword mode starts with only the tag panel sou visible; the list fills after a tag
            // tap or a search.
            shopSearch.setVisibility(View.GONE);
            sou.setVisibility(View.VISIBLE);
            recycleStar.setLoadingMoreEnabled(true);
            recycleStar.setPullRefreshEnabled(true);
            // Both gestures reuse value, so they repeat the last keyword search with the current
            // sort; refresh resets offset first and load-more keeps it.
            recycleStar.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    offset = 1;
                    search(value);
                }

                @Override
                public void onLoadMore() {
                    search(value);
                }
            });

        }
    }

    /**
     * Adds the watcher that swaps the tag panel for the results, then starts the tag chain by
     * asking for hot searches. requesta calls it again after the records are cleared, which reruns
     * that chain.
     */
    @Override
    protected void initData() {
        etSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text in the box hides sou, and an empty box, whether typed or set by
                // searchclear, brings it back regardless of what the grid shows.
                if (etSeach.getText().toString().length() > 0) {
                    sou.setVisibility(View.GONE);
                } else {
                    sou.setVisibility(View.VISIBLE);
                }
            }
        });
        //热门搜索商品
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        // The reply reaches requesta as a GetMysearchYgBean while ishis is false, so it fills
        // his_search and then asks for the user's own records.
        pressenter.sendMessage(this, "/appapi/search/hot_search", map, GetMysearchYgBean.class);
    }


    /**
     * Runs a keyword search for keyword mode and for tag taps. It saves the keyword in value for
     * refresh, load-more and the sort taps, then sends the current sort keys with the keyword,
     * page and uid to goods_search. Callers set offset first: 1 for a new keyword, or the advanced
     * offset for the next page.
     */
    private void search(final String value) {
        this.value = value;
        // Sort keys go in first, so the fixed keys put after them win on a clash; e.g. with sort
        // {price=2} and offset 3 the map holds price=2, token, goods_name, page=3 and uid.
        Map<String, String> map = new HashMap<>(sort);
        map.put("token", Constant.TOKEN);
        map.put("goods_name", value);
        map.put("page", "" + offset);
        map.put("uid", uid);
        pressenter.sendMessage(this, "/appapi/goods/goods_search", map, GetMyShopinfoYgBean.class);
    }

    /**
     * Handles each reply from pressenter, telling them apart by bean class: tag lists
     * (GetMysearchYgBean), the result of clearing records (YgBean) and pages of goods
     * (GetMyShopinfoYgBean). A reply of any other class changes nothing.
     */
    @Override
    public void requesta(Object object) {
        if (object instanceof GetMysearchYgBean) {
            final GetMysearchYgBean getMysearch = (GetMysearchYgBean) object;
            // Both tag replies share one bean class, so ishis tells them apart. The first reply
            // (hot search, ishis false) fills his_search and requests the user's records, and the
            // reply to that request comes with ishis true and fills recycle_search. The records
            // request is sent only from the first branch, so this order holds.
            if (ishis) {
                recycle_search.setAdapter(new TagAdapter<String>(getMysearch.getData()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {


                        // Each tag is a TextView inflated from text_flow with no parent, and the
                        // TagFlowLayout lays it out.
                        TextView tv = (TextView) View.inflate(SearchYgActivity.this, R.layout.text_flow, null);
                        tv.setText(s);
                        return tv;
                    }
                });
                recycle_search.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // The tapped word goes into the box and is searched as a new keyword from
                        // page 1; search() always calls goods_search.
                        etSeach.setText(getMysearch.getData().get(position));
                        //按该关键词搜索
                        offset = 1;
                        search(getMysearch.getData().get(position));
                        return true;
                    }
                });


            } else {
                // Set before the records request goes out, so that reply takes the other branch.
                ishis = true;
                his_search.setAdapter(new TagAdapter<String>(getMysearch.getData()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {


                        TextView tv = (TextView) View.inflate(SearchYgActivity.this, R.layout.text_flow, null);
                        tv.setText(s);
                        return tv;
                    }
                });
                his_search.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        etSeach.setText(getMysearch.getData().get(position));
                        //按该关键词搜索
                        offset = 1;
                        search(getMysearch.getData().get(position));
                        return true;
                    }
                });

                //我的搜索记录
                Map<String, String> map = new HashMap<>();
                map.put("token", Constant.TOKEN);
                map.put("uid", uid);

                // Same bean class as hot search; because ishis is now true, its reply fills
                // recycle_search.
                pressenter.sendMessage(this, "/appapi/search/get_mysearch", map, GetMysearchYgBean.class);
            }
        } else if (object instanceof YgBean) {
            final YgBean ygBean = (YgBean) object;

            // Code 1 means the clear request succeeded. initData runs again, which re-requests hot
            // search and adds another text watcher to the box. ishis is reset so the chain reruns
            // and the emptied records fill recycle_search.
            if (ygBean.getCode() == 1) {
                ishis = false;
                initData();
            }
        } else if (object instanceof GetMyShopinfoYgBean) {

            final GetMyShopinfoYgBean getMyShopinfo = (GetMyShopinfoYgBean) object;

            // Code 1 carries a page of goods; any other code is treated as no data.
            if (getMyShopinfo.getCode() == 1) {
                // offset 1 marks a first page, as after a new query, a sort or a refresh. Its list
                // replaces allSearch and gets a new adapter, which also drops the rows of the
                // previous query.
                if (offset == 1) {
                    image.setVisibility(View.GONE);
                    recycleStar.setVisibility(View.VISIBLE);

                    allSearch = getMyShopinfo.getData();
                    // The click handler reads allSearch when tapped, so rows added by later pages
                    // open the right goods.
                    shopAdapter = new ShopYgAdapter(this);
                    //点击进入商品详情
                    shopAdapter.setaddClick(new ShopYgAdapter.OnIntentClick() {
                        @Override
                        public void item(int position) {
                            // Opens the details screen with the goods id as "gid" and that goods'
                            // shop id.
                            Intent intent = new Intent(SearchYgActivity.this, CommodityDetailsYgActivity.class);
                            intent.putExtra("gid", allSearch.get(position).getGoods_id());
                            intent.putExtra("shop_id", allSearch.get(position).getShop_id());
                            startActivity(intent);
                        }
                    });
                    recycleStar.setAdapter(shopAdapter);

                } else {
                    // Later pages are appended; e.g. two pages of 10 leave 20 rows, and position
                    // 15 in the click handler is the sixth goods of page 2.
                    allSearch.addAll(getMyShopinfo.getData());
                }
                // Once there are rows, the results area shows and the tag panel hides; an empty
                // first page leaves both as they were.
                if (allSearch.size() > 0) {

                    recy_line.setVisibility(View.VISIBLE);
                    sou.setVisibility(View.GONE);
                }
                // The adapter receives the whole list each time, not just the new page.
                shopAdapter.setShopList(allSearch);
                // Advanced only after a page with code 1; e.g. page 1 arrives, offset becomes 2,
                // and the next load-more asks for page 2.
                offset++;
            } else {
                // A code other than 1 on the first page shows the empty-state image in place of
                // the grid. On later pages the rows stay, a no-more-data toast shows, and offset
                // is unchanged.
                if (offset == 1) {
                    image.setVisibility(View.VISIBLE);
                    recycleStar.setVisibility(View.GONE);
                } else {
                    Toast.makeText(this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
            }

            // Both indicators are stopped for every goods reply, whichever gesture started it, so
            // neither refresh nor load-more keeps spinning after an answer.
            recycleStar.loadMoreComplete();
            recycleStar.refreshComplete();

        }

    }

    /**
     * Whether his_search is shown: "1" visible, "0" hidden. initView sets it to "1" before any tap
     * can read it.
     */
    private String isshow;
    @BindView(R.id.recy_line)
    LinearLayout recy_line;
    @BindView(R.id.sou)
    RelativeLayout sou;
    /**
     * Empty-state view, shown when a first page comes back with a code other than 1.
     */
    @BindView(R.id.image)
    LinearLayout image;
    //店铺搜索
    @BindView(R.id.shop_search)
    LinearLayout shopSearch;
    @BindView(R.id.shop_price)
    CheckBox shopPrice;
    @BindView(R.id.shop_priceup)
    ImageView shopPriceup;
    @BindView(R.id.shop_pricedown)
    ImageView shopPricedown;
    @BindView(R.id.shop_lin_price)
    LinearLayout shopLinPrice;
    @BindView(R.id.shop_xiao)
    TextView shopXiao;
    @BindView(R.id.shop_renqi)
    TextView shopRenqi;

    /**
     * Single handler for all bound taps: clearing records, the keyword and category sort bar
     * (renqi, xiao, lin_price), the shop sort bar (lin_time, shop_lin_price, shop_xiao,
     * shop_renqi), the history toggle, back, search and clearing the box. Each sort and search
     * resets offset to 1, so its reply starts a new list.
     */
    @OnClick({R.id.laji, R.id.clear, R.id.return_seach, R.id.seach_sousuo, R.id.searchclear, R.id.xiao, R.id.renqi, R.id.lin_price, R.id.lin_time, R.id.shop_lin_price, R.id.shop_xiao, R.id.shop_renqi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                //清除我的记录
                Map<String, String> map = new HashMap<>();
                map.put("token", Constant.TOKEN);
                map.put("uid", uid);
                // A YgBean reply with code 1 makes requesta rebuild both tag lists.
                pressenter.sendMessage(this, "/appapi/search/clear_mysearch", map, YgBean.class);
                break;
            // Popularity sort for keyword and category results: it highlights renqi, clears the
            // xiao highlight and the price direction, and requests page 1.
            case R.id.renqi:
                offset = 1;
                // sort is replaced rather than changed, so search and the category listeners send
                // renqi=1 with later pages. The map is immutable, and readers copy it before
                // adding keys.
                sort = Collections.singletonMap("renqi", "1");
                xiao.setTextColor(getResources().getColor(R.color.mainblack));
                renqi.setTextColor(getResources().getColor(R.color.main));
                price.setChecked(false);
                priceup.setImageResource(R.mipmap.priceupn);
                pricedown.setImageResource(R.mipmap.pricedownn);
                price.setTextColor(getResources().getColor(R.color.black));
                // Mode 2 sends value as "keyword" and other modes send it as "goods_name", each
                // with cate_id and the renqi flag. Either can be null here, e.g. cate_id outside
                // mode 2, or after a keyword search in mode 2.
                Map<String, String> map5 = new HashMap<>();
                map5.put("token", Constant.TOKEN);
                map5.put(type.equals("2") ? "keyword" : "goods_name", value);
                map5.put("cate_id", cate_id);
                map5.put("page", "" + offset);
                map5.put("uid", uid);
                map5.put("renqi", "1");
                pressenter.sendMessage(this, type.equals("2") ? "/appapi/goods/get_goods_by_catId" : "/appapi/goods/goods_search", map5, GetMyShopinfoYgBean.class);
                break;
            case R.id.laji:
                // 切换历史记录的显示
                if (isshow.equals("1")) {
                    // Only his_search, the first tag list, is toggled; recycle_search keeps its
                    // visibility.
                    isshow = "0";
                    his_search.setVisibility(View.GONE);
                } else {
                    isshow = "1";
                    his_search.setVisibility(View.VISIBLE);
                }

                break;
            // Sales sort for keyword and category results, built like renqi but with sale_num=1;
            // it highlights xiao and clears the renqi highlight and the price direction.
            case R.id.xiao:
                offset = 1;
                xiao.setTextColor(getResources().getColor(R.color.main));
                renqi.setTextColor(getResources().getColor(R.color.mainblack));
                price.setChecked(false);
                priceup.setImageResource(R.mipmap.priceupn);
                pricedown.setImageResource(R.mipmap.pricedownn);
                price.setTextColor(getResources().getColor(R.color.black));
                Map<String, String> map6 = new HashMap<>();
                map6.put("token", Constant.TOKEN);
                map6.put(type.equals("2") ? "keyword" : "goods_name", value);
                map6.put("cate_id", cate_id);
                map6.put("page", "" + offset);
                map6.put("uid", uid);
                map6.put("sale_num", "1");
                // Set after map6 is built, so it only affects later pages; this request already
                // carries sale_num=1.
                sort = Collections.singletonMap("sale_num", "1");
                pressenter.sendMessage(this, type.equals("2") ? "/appapi/goods/get_goods_by_catId" : "/appapi/goods/goods_search", map6, GetMyShopinfoYgBean.class);
                break;
            case R.id.lin_price:
                offset = 1;
                // The checkbox is flipped by hand on each tap of its row, and its new state picks
                // the direction: the first tap checks it and asks for price=1, the next unchecks
                // it and asks for price=2. A renqi or xiao tap unchecks it, so the next price tap
                // starts with price=1 again.
                price.setChecked(!price.isChecked());
                renqi.setTextColor(getResources().getColor(R.color.mainblack));
                xiao.setTextColor(getResources().getColor(R.color.mainblack));
                //点击后显示两种箭头
                if (price.isChecked()) {
                    priceup.setImageResource(R.mipmap.priceups);
                    pricedown.setImageResource(R.mipmap.pricedownn);
                    //从低到高
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("token", Constant.TOKEN);
                    map1.put(type.equals("2") ? "keyword" : "goods_name", value);
                    map1.put("cate_id", cate_id);
                    map1.put("page", "" + offset);
                    map1.put("uid", uid);
                    map1.put("price", "1");
                    sort = Collections.singletonMap("price", "1");
                    pressenter.sendMessage(this, type.equals("2") ? "/appapi/goods/get_goods_by_catId" : "/appapi/goods/goods_search", map1, GetMyShopinfoYgBean.class);
                } else {
                    priceup.setImageResource(R.mipmap.priceupn);
                    pricedown.setImageResource(R.mipmap.pricedowns);
                    //从高到低
                    Map<String, String> map2 = new HashMap<>();
                    map2.put("token", Constant.TOKEN);
                    map2.put(type.equals("2") ? "keyword" : "goods_name", value);
                    map2.put("cate_id", cate_id);
                    map2.put("page", "" + offset);
                    map2.put("uid", uid);
                    map2.put("price", "2");
                    sort = Collections.singletonMap("price", "2");
                    pressenter.sendMessage(this, type.equals("2") ? "/appapi/goods/get_goods_by_catId" : "/appapi/goods/goods_search", map2, GetMyShopinfoYgBean.class);
                }
                // The price label stays highlighted for both directions.
                price.setTextColor(getResources().getColor(R.color.main));
                break;
            // Time sort for the shop list. Each tap flips time and asks for msort 6, with mdesc 1
            // when checked and 0 when not, after clearing the shop price and other sort
            // highlights. The listener is replaced by one that repeats the same msort and mdesc,
            // so paging keeps this order.
            case R.id.lin_time:
                offset = 1;
                shopRenqi.setTextColor(getResources().getColor(R.color.mainblack));
                shopXiao.setTextColor(getResources().getColor(R.color.mainblack));
                shopPrice.setTextColor(getResources().getColor(R.color.mainblack));
                time.setTextColor(getResources().getColor(R.color.main));
                shopPrice.setChecked(false);
                shopPriceup.setImageResource(R.mipmap.priceupn);
                shopPricedown.setImageResource(R.mipmap.pricedownn);
                priceup.setBackgroundResource(R.mipmap.priceupn);
                pricedown.setBackgroundResource(R.mipmap.pricedownn);
                time.setChecked(!time.isChecked());
                //点击后显示两种箭头
                if (time.isChecked()) {
                    timeup.setImageResource(R.mipmap.priceups);
                    timedown.setImageResource(R.mipmap.pricedownn);
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("token", Constant.TOKEN);
                    map1.put("shop_id", shop_id);
                    map1.put("ct1", ct1);
                    map1.put("ct2", ct2);
                    map1.put("msort", "6");
                    map1.put("mdesc", "1");
                    map1.put("page", "" + offset);
                    pressenter.sendMessage(this, "/appapi/shop/get_shop_goods_list", map1, GetMyShopinfoYgBean.class);

                    //设置刷新的监听
                    recycleStar.setLoadingListener(new XRecyclerView.LoadingListener() {
                        @Override
                        public void onRefresh() {
                            offset = 1;
                            Map<String, String> map = new HashMap<>();
                            map.put("token", Constant.TOKEN);
                            map.put("shop_id", shop_id);
                            map.put("ct1", ct1);
                            map.put("ct2", ct2);
                            map.put("msort", "6");
                            map.put("mdesc", "1");
                            map.put("page", "" + offset);
                            pressenter.sendMessage(SearchYgActivity.this, "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);
                        }

                        @Override
                        public void onLoadMore() {
                            Map<String, String> map = new HashMap<>();
                            map.put("token", Constant.TOKEN);
                            map.put("shop_id", shop_id);
                            map.put("ct1", ct1);
                            map.put("ct2", ct2);
                            map.put("msort", "6");
                            map.put("mdesc", "1");
                            map.put("page", "" + offset);
                            pressenter.sendMessage(SearchYgActivity.this, "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);

                        }
                    });
                } else {
                    timeup.setImageResource(R.mipmap.priceupn);
                    timedown.setImageResource(R.mipmap.pricedowns);
                    Map<String, String> map2 = new HashMap<>();
                    map2.put("token", Constant.TOKEN);
                    map2.put("shop_id", shop_id);
                    map2.put("ct1", ct1);
                    map2.put("ct2", ct2);
                    map2.put("msort", "6");
                    map2.put("mdesc", "0");
                    map2.put("page", "" + offset);
                    pressenter.sendMessage(this, "/appapi/shop/get_shop_goods_list", map2, GetMyShopinfoYgBean.class);
                    //设置刷新的监听
                    recycleStar.setLoadingListener(new XRecyclerView.LoadingListener() {
                        @Override
                        public void onRefresh() {
                            offset = 1;
                            Map<String, String> map = new HashMap<>();
                            map.put("token", Constant.TOKEN);
                            map.put("shop_id", shop_id);
                            map.put("ct1", ct1);
                            map.put("ct2", ct2);
                            map.put("msort", "6");
                            map.put("mdesc", "0");
                            map.put("page", "" + offset);
                            pressenter.sendMessage(SearchYgActivity.this, "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);
                        }

                        @Override
                        public void onLoadMore() {
                            Map<String, String> map = new HashMap<>();
                            map.put("token", Constant.TOKEN);
                            map.put("shop_id", shop_id);
                            map.put("ct1", ct1);
                            map.put("ct2", ct2);
                            map.put("msort", "6");
                            map.put("mdesc", "0");
                            map.put("page", "" + offset);
                            pressenter.sendMessage(SearchYgActivity.this, "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);

                        }
                    });
                }
                break;
            // The back arrow closes the screen.
            case R.id.return_seach:
                finish();
                break;
            case R.id.seach_sousuo:
                // An empty box only shows a prompt; nothing is sent and offset is kept.
                if (etSeach.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    offset = 1;
                    // Captured by the listeners below, so refresh and load-more keep this text
                    // even if the box changes later.
                    final String s = etSeach.getText().toString();
                    // Shop search sends the text as "goodsName" with shop_id and page only,
                    // leaving out ct1, ct2 and any shop sort. The new listener keeps it that way
                    // for later pages.
                    if (type.equals("1")) {
                        Map<String, String> map3 = new HashMap<>();
                        map3.put("token", Constant.TOKEN);
                        map3.put("shop_id", shop_id);
                        map3.put("goodsName", s);
                        map3.put("page", "" + offset);
                        pressenter.sendMessage(this, "/appapi/shop/get_shop_goods_list", map3, GetMyShopinfoYgBean.class);
                        recycleStar.setLoadingListener(new XRecyclerView.LoadingListener() {
                            @Override
                            public void onRefresh() {
                                offset = 1;
                                Map<String, String> map = new HashMap<>();
                                map.put("token", Constant.TOKEN);
                                map.put("shop_id", shop_id);
                                map.put("goodsName", s);
                                map.put("page", "" + offset);
                                pressenter.sendMessage(SearchYgActivity.this, "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);
                            }

                            @Override
                            public void onLoadMore() {
                                Map<String, String> map = new HashMap<>();
                                map.put("token", Constant.TOKEN);
                                map.put("shop_id", shop_id);
                                map.put("goodsName", s);
                                map.put("page", "" + offset);
                                pressenter.sendMessage(SearchYgActivity.this, "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);

                            }
                        });

                    } else if (type.equals("2")) {
                        // Kept for the sort taps, which then sort this keyword's goods.
                        value = s;
                        // With cate_id cleared, the sort taps send value as the keyword without
                        // the category from the intent.
                        cate_id = null;
                        // Keyword search in category mode keeps the current sort; e.g. after one
                        // price tap sort is {price=1}, which goes out with keyword, token and
                        // page=1.
                        Map<String, String> map2 = new HashMap<>(sort);
                        map2.put("token", Constant.TOKEN);
                        map2.put("keyword", s);
                        map2.put("page", "" + offset);
                        pressenter.sendMessage(this, "/appapi/goods/get_goods_by_catId", map2, GetMyShopinfoYgBean.class);
                        recycleStar.setLoadingListener(new XRecyclerView.LoadingListener() {
                            @Override
                            public void onRefresh() {
                                offset = 1;
                                Map<String, String> map = new HashMap<>(sort);
                                map.put("token", Constant.TOKEN);
                                map.put("keyword", s);
                                map.put("page", "" + offset);
                                pressenter.sendMessage(SearchYgActivity.this, "/appapi/goods/get_goods_by_catId", map, GetMyShopinfoYgBean.class);
                            }

                            @Override
                            public void onLoadMore() {
                                Map<String, String> map = new HashMap<>(sort);
                                map.put("token", Constant.TOKEN);
                                map.put("keyword", s);
                                map.put("page", "" + offset);
                                pressenter.sendMessage(SearchYgActivity.this, "/appapi/goods/get_goods_by_catId", map, GetMyShopinfoYgBean.class);

                            }
                        });
                    } else {
                        // Other modes go through search(), which also stores the keyword in value.
                        search(s);
                    }
                }
                break;
            case R.id.searchclear:
                // The watcher added in initData sees the empty text and shows sou again.
                etSeach.setText("");
                break;
            // Price sort for the shop list, toggled like lin_price: checked asks for msort 3 with
            // mdesc 1, unchecked for msort 3 with mdesc 0. It also clears the time sort state and
            // the other shop highlights, and installs a listener that repeats the same keys.
            case R.id.shop_lin_price:
                offset = 1;
                time.setTextColor(getResources().getColor(R.color.mainblack));
                time.setChecked(false);
                timeup.setImageResource(R.mipmap.priceupn);
                timedown.setImageResource(R.mipmap.pricedownn);
                shopPrice.setChecked(!shopPrice.isChecked());
                shopRenqi.setTextColor(getResources().getColor(R.color.mainblack));
                shopXiao.setTextColor(getResources().getColor(R.color.mainblack));
                //点击后显示两种箭头
                if (shopPrice.isChecked()) {
                    shopPriceup.setImageResource(R.mipmap.priceups);
                    shopPricedown.setImageResource(R.mipmap.pricedownn);
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("token", Constant.TOKEN);
                    map1.put("shop_id", shop_id);
                    map1.put("ct1", ct1);
                    map1.put("ct2", ct2);
                    map1.put("msort", "3");
                    map1.put("mdesc", "1");
                    map1.put("page", "" + offset);
                    pressenter.sendMessage(this, "/appapi/shop/get_shop_goods_list", map1, GetMyShopinfoYgBean.class);

                    //设置刷新的监听
                    recycleStar.setLoadingListener(new XRecyclerView.LoadingListener() {
                        @Override
                        public void onRefresh() {
                            offset = 1;
                            Map<String, String> map = new HashMap<>();
                            map.put("token", Constant.TOKEN);
                            map.put("shop_id", shop_id);
                            map.put("ct1", ct1);
                            map.put("ct2", ct2);
                            map.put("msort", "3");
                            map.put("mdesc", "1");
                            map.put("page", "" + offset);
                            pressenter.sendMessage(SearchYgActivity.this, "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);
                        }

                        @Override
                        public void onLoadMore() {
                            Map<String, String> map = new HashMap<>();
                            map.put("token", Constant.TOKEN);
                            map.put("shop_id", shop_id);
                            map.put("ct1", ct1);
                            map.put("ct2", ct2);
                            map.put("msort", "3");
                            map.put("mdesc", "1");
                            map.put("page", "" + offset);
                            pressenter.sendMessage(SearchYgActivity.this, "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);

                        }
                    });
                } else {
                    shopPriceup.setImageResource(R.mipmap.priceupn);
                    shopPricedown.setImageResource(R.mipmap.pricedowns);
                    Map<String, String> map2 = new HashMap<>();
                    map2.put("token", Constant.TOKEN);
                    map2.put("shop_id", shop_id);
                    map2.put("ct1", ct1);
                    map2.put("ct2", ct2);
                    map2.put("msort", "3");
                    map2.put("mdesc", "0");
                    map2.put("page", "" + offset);
                    pressenter.sendMessage(this, "/appapi/shop/get_shop_goods_list", map2, GetMyShopinfoYgBean.class);
                    //设置刷新的监听
                    recycleStar.setLoadingListener(new XRecyclerView.LoadingListener() {
                        @Override
                        public void onRefresh() {
                            offset = 1;
                            Map<String, String> map = new HashMap<>();
                            map.put("token", Constant.TOKEN);
                            map.put("shop_id", shop_id);
                            map.put("ct1", ct1);
                            map.put("ct2", ct2);
                            map.put("msort", "3");
                            map.put("mdesc", "0");
                            map.put("page", "" + offset);
                            pressenter.sendMessage(SearchYgActivity.this, "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);
                        }

                        @Override
                        public void onLoadMore() {
                            Map<String, String> map = new HashMap<>();
                            map.put("token", Constant.TOKEN);
                            map.put("shop_id", shop_id);
                            map.put("ct1", ct1);
                            map.put("ct2", ct2);
                            map.put("msort", "3");
                            map.put("mdesc", "0");
                            map.put("page", "" + offset);
                            pressenter.sendMessage(SearchYgActivity.this, "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);

                        }
                    });
                }
                shopPrice.setTextColor(getResources().getColor(R.color.main));
                break;
            // Sales sort for the shop list (msort 2, mdesc 0), which first clears the shop price
            // and time sort state. Its refresh and load-more requests send msort 2 without an
            // mdesc key.
            case R.id.shop_xiao:
                offset = 1;
                shopXiao.setTextColor(getResources().getColor(R.color.main));
                shopRenqi.setTextColor(getResources().getColor(R.color.mainblack));
                shopPrice.setChecked(false);
                shopPriceup.setImageResource(R.mipmap.priceupn);
                shopPricedown.setImageResource(R.mipmap.pricedownn);
                shopPrice.setTextColor(getResources().getColor(R.color.black));
                time.setTextColor(getResources().getColor(R.color.mainblack));
                time.setChecked(false);
                timeup.setImageResource(R.mipmap.priceupn);
                timedown.setImageResource(R.mipmap.pricedownn);


                Map<String, String> map8 = new HashMap<>();
                map8.put("token", Constant.TOKEN);
                map8.put("shop_id", shop_id);
                map8.put("ct1", ct1);
                map8.put("ct2", ct2);
                map8.put("msort", "2");
                map8.put("mdesc", "0");
                map8.put("page", "" + offset);
                pressenter.sendMessage(this, "/appapi/shop/get_shop_goods_list", map8, GetMyShopinfoYgBean.class);
                //设置刷新的监听
                recycleStar.setLoadingListener(new XRecyclerView.LoadingListener() {
                    @Override
                    public void onRefresh() {
                        offset = 1;
                        Map<String, String> map = new HashMap<>();
                        map.put("token", Constant.TOKEN);
                        map.put("shop_id", shop_id);
                        map.put("ct1", ct1);
                        map.put("ct2", ct2);
                        map.put("msort", "2");
                        map.put("page", "" + offset);
                        pressenter.sendMessage(SearchYgActivity.this, "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);
                    }

                    @Override
                    public void onLoadMore() {
                        Map<String, String> map = new HashMap<>();
                        map.put("token", Constant.TOKEN);
                        map.put("shop_id", shop_id);
                        map.put("ct1", ct1);
                        map.put("ct2", ct2);
                        map.put("msort", "2");
                        map.put("page", "" + offset);
                        pressenter.sendMessage(SearchYgActivity.this, "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);

                    }
                });
                break;
            // Popularity sort for the shop list (msort 1, mdesc 0), which first clears the time
            // and shop price sort state; offset is reset just before the request is built.
            case R.id.shop_renqi:
                time.setTextColor(getResources().getColor(R.color.mainblack));
                time.setChecked(false);
                timeup.setImageResource(R.mipmap.priceupn);
                timedown.setImageResource(R.mipmap.pricedownn);
                shopXiao.setTextColor(getResources().getColor(R.color.mainblack));
                shopRenqi.setTextColor(getResources().getColor(R.color.main));
                shopPrice.setChecked(false);
                shopPrice.setTextColor(getResources().getColor(R.color.mainblack));
                shopPriceup.setImageResource(R.mipmap.priceupn);
                shopPricedown.setImageResource(R.mipmap.pricedownn);
                offset = 1;
                Map<String, String> map7 = new HashMap<>();
                map7.put("token", Constant.TOKEN);
                map7.put("shop_id", shop_id);
                map7.put("ct1", ct1);
                map7.put("ct2", ct2);
                map7.put("msort", "1");
                map7.put("mdesc", "0");
                map7.put("page", "" + offset);
                pressenter.sendMessage(this, "/appapi/shop/get_shop_goods_list", map7, GetMyShopinfoYgBean.class);
                //设置刷新的监听
                recycleStar.setLoadingListener(new XRecyclerView.LoadingListener() {
                    @Override
                    public void onRefresh() {
                        offset = 1;
                        Map<String, String> map = new HashMap<>();
                        map.put("token", Constant.TOKEN);
                        map.put("shop_id", shop_id);
                        map.put("ct1", ct1);
                        map.put("ct2", ct2);
                        map.put("mdesc", "0");
                        map.put("msort", "1");
                        map.put("page", "" + offset);
                        pressenter.sendMessage(SearchYgActivity.this, "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);
                    }

                    @Override
                    public void onLoadMore() {
                        Map<String, String> map = new HashMap<>();
                        map.put("token", Constant.TOKEN);
                        map.put("shop_id", shop_id);
                        map.put("ct1", ct1);
                        map.put("ct2", ct2);
                        map.put("msort", "1");
                        map.put("page", "" + offset);
                        pressenter.sendMessage(SearchYgActivity.this, "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);

                    }
                });
                break;
        }
    }

    /**
     * Handles a failed request: the error text is toasted and both indicators stop, so the grid
     * can be pulled again. offset and allSearch stay as they were, so a retried load-more asks for
     * the same page.
     */
    @Override
    public void fail(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        recycleStar.loadMoreComplete();
        recycleStar.refreshComplete();
    }
}
