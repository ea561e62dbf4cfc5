/*
 * Shows one shop's goods in a two-column pull-to-refresh grid and lets the user re-sort them.
 * Every load goes through the presenter to the same goods-list endpoint, using the parameter map
 * held in the field map. That map always carries token, shop_id and page, and once a sort header
 * is tapped it also carries msort and mdesc. Responses come back in requesta: page 1 replaces the
 * list and builds a fresh adapter, while later pages are appended. The field offset is the shared
 * page counter: each new query resets it to 1 before sending, and each successful response
 * increments it, so load-more asks for the following page.
 */
package com.android.shopbeib.updata.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.mine.ShopYgAdapter;
import com.android.shopbeib.base.LazyLoadFragment;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetMyShopinfoYgBean;
import com.android.shopbeib.entity.GetShopDetailYgBean;
import com.android.shopbeib.framework.module.commodity.activity.CommodityDetailsYgActivity;
import com.android.shopbeib.utils.SpUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes the shop through its constructor, which keeps it in the arguments, so a fragment the
 * system recreates with the no-argument constructor has it too.
 */
@SuppressLint("ValidFragment")
public class ShopDetailAllFragment extends LazyLoadFragment implements LoginYgContract.IView {
    @BindView(R.id.xiao)
    TextView xiao;
    @BindView(R.id.price)
    CheckBox price;
    @BindView(R.id.priceup)
    ImageView priceup;
    @BindView(R.id.pricedown)
    ImageView pricedown;
    @BindView(R.id.renqi)
    TextView renqi;
    @BindView(R.id.time)
    CheckBox time;
    @BindView(R.id.timeup)
    ImageView timeup;
    @BindView(R.id.timedown)
    ImageView timedown;
    @BindView(R.id.recycle_star)
    XRecyclerView recycleStar;
    private PressenterYgImpl pressenter;
    private View rootView;
    Unbinder unbinder;
    private String uid;
    private String userType;
    /**
     * Next page to request; a value of 1 means the next response starts a new list, and any higher
     * value means it is appended.
     */
    private int offset;
    /**
     * Goods accumulated across pages; item clicks index into it by adapter position, so it must
     * stay in step with what the adapter shows.
     */
    private List<GetMyShopinfoYgBean.DataBean> allSearch;
    private ShopYgAdapter shopAdapter;
    /**
     * Current request parameters. Sort clicks replace it with a fresh map, while refresh and
     * load-more only overwrite its page entry, so they keep the sort that was last chosen.
     */
    Map<String, String> map;
    /**
     * Supplies shop_id for every request and is dereferenced on each load, so its data must be
     * present; initView reads it from the arguments.
     */
    private GetShopDetailYgBean shopDetail;

    public ShopDetailAllFragment() {
    }

    public ShopDetailAllFragment(GetShopDetailYgBean shopDetail) {
        Bundle args = new Bundle();
        args.putSerializable("shopDetail", shopDetail);
        setArguments(args);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a fresh first-page query every time the fragment resumes; initData keeps the msort
        // and mdesc of the sort last chosen.
        initData();
    }

    /**
     * Builds a page-1 query with token and shop_id, keeping the sort of a map already built, and
     * sends it; the result arrives in requesta.
     */
    protected void initData() {
        offset = 1;
        if (map == null) map = new HashMap<>();

        map.put("token", Constant.TOKEN);
        map.put("shop_id", shopDetail.getData().getShopId() + "");
        map.put("page", offset + "");
        pressenter.sendMessage(getActivity(), "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);
    }

    @Override
    protected int setContentView() {
        return R.layout.fregment_shopdetail_all;

    }

    /**
     * Must run before initData, because it creates the presenter and attaches this fragment as the
     * view that receives requesta callbacks.
     */
    protected void initView() {
        shopDetail = (GetShopDetailYgBean) getArguments().getSerializable("shopDetail");
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        uid = SpUtils.getString(getActivity(), "uid");

        // Two columns, stacked vertically.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recycleStar.setLayoutManager(manager);
        recycleStar.setLoadingMoreEnabled(true);
        recycleStar.setPullRefreshEnabled(true);
        recycleStar.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 but reuses the current map, so the active
                // sort survives.
                offset = 1;
                map.put("page", offset + "");
                pressenter.sendMessage(getActivity(), "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);

            }

            @Override
            public void onLoadMore() {
                // offset already points past the last page received, because requesta increments
                // it; for example, after pages 1 and 2 have loaded, offset is 3.
                map.put("page", offset + "");
                pressenter.sendMessage(getActivity(), "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a recreated view reuses the same hierarchy and
        // ButterKnife binds to it again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fregment_shopdetail_all, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; the cached rootView is kept. A reply
        // still pending then finds no view, as the presenter is detached.
        pressenter.attachView(null);
        unbinder.unbind();
    }

    @Override
    @SuppressLint("NewApi")
    protected void lazyLoad() {

    }


    /**
     * Each header tap resets offset to 1, updates the header colours and arrow icons, builds a new
     * map with its own msort value, and reloads from page 1. Price and time toggle their checkbox,
     * so repeated taps flip mdesc between 1 and 0; renqi and xiao always send mdesc 1 and uncheck
     * both toggles.
     */
    @OnClick({R.id.xiao, R.id.lin_price, R.id.renqi, R.id.lin_time})
    public void onViewClicked(View view) {
        // A page still pending for the old order must not land in the new list, so it goes to a
        // detached presenter.
        pressenter.attachView(null);
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        switch (view.getId()) {
            case R.id.lin_price:
                offset = 1;
                // The click arrives on lin_price, not on the checkbox, so the checkbox state is
                // flipped by hand and then read to pick the order.
                price.setChecked(!price.isChecked());
                renqi.setTextColor(getResources().getColor(R.color.mainblack));
                xiao.setTextColor(getResources().getColor(R.color.mainblack));
                // Only one of price and time can be checked; clearing time means the next time tap
                // starts from checked and sends mdesc 1.
                time.setChecked(false);

                // For example, the first tap on an unchecked box sends msort 3 with mdesc 1, and a
                // second tap sends mdesc 0.
                if (price.isChecked()) {
                    priceup.setImageResource(R.mipmap.priceups);
                    pricedown.setImageResource(R.mipmap.pricedownn);

                    map = new HashMap<>();
                    map.put("token", Constant.TOKEN);
                    map.put("shop_id", shopDetail.getData().getShopId() + "");
                    map.put("msort", "3");
                    map.put("mdesc", "1");
                    map.put("page", offset + "");
                    pressenter.sendMessage(getActivity(), "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);

                } else {
                    priceup.setImageResource(R.mipmap.priceupn);
                    pricedown.setImageResource(R.mipmap.pricedowns);

                    map = new HashMap<>();
                    map.put("token", Constant.TOKEN);
                    map.put("shop_id", shopDetail.getData().getShopId() + "");
                    map.put("msort", "3");
                    map.put("mdesc", "0");
                    map.put("page", offset + "");
                    pressenter.sendMessage(getActivity(), "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);

                }
                price.setTextColor(getResources().getColor(R.color.main));
                break;
            case R.id.lin_time:
                offset = 1;

                renqi.setTextColor(getResources().getColor(R.color.mainblack));
                xiao.setTextColor(getResources().getColor(R.color.mainblack));
                price.setTextColor(getResources().getColor(R.color.mainblack));
                time.setTextColor(getResources().getColor(R.color.main));
                price.setChecked(false);
                // Flipped only after price has been cleared; it uses the same toggle logic as
                // price, with msort 6.
                time.setChecked(!time.isChecked());

                if (time.isChecked()) {
                    timeup.setImageResource(R.mipmap.priceups);
                    timedown.setImageResource(R.mipmap.pricedownn);

                    map = new HashMap<>();
                    map.put("token", Constant.TOKEN);
                    map.put("shop_id", shopDetail.getData().getShopId() + "");
                    map.put("msort", "6");
                    map.put("mdesc", "1");
                    map.put("page", offset + "");
                    pressenter.sendMessage(getActivity(), "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);


                } else {
                    timeup.setImageResource(R.mipmap.priceupn);
                    timedown.setImageResource(R.mipmap.pricedowns);


                    map = new HashMap<>();
                    map.put("token", Constant.TOKEN);
                    map.put("shop_id", shopDetail.getData().getShopId() + "");
                    map.put("msort", "6");
                    map.put("mdesc", "0");
                    map.put("page", offset + "");
                    pressenter.sendMessage(getActivity(), "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);


                }
                break;
            case R.id.renqi:
                offset = 1;
                xiao.setTextColor(getResources().getColor(R.color.mainblack));
                renqi.setTextColor(getResources().getColor(R.color.main));
                // Both toggles are unchecked, so the next price or time tap starts from checked.
                price.setChecked(false);
                time.setChecked(false);
                priceup.setImageResource(R.mipmap.priceupn);
                pricedown.setImageResource(R.mipmap.pricedownn);
                price.setTextColor(getResources().getColor(R.color.black));


                map = new HashMap<>();
                map.put("token", Constant.TOKEN);
                map.put("shop_id", shopDetail.getData().getShopId() + "");
                map.put("msort", "1");
                map.put("mdesc", "1");
                map.put("page", offset + "");
                pressenter.sendMessage(getActivity(), "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);

                break;
            case R.id.xiao:
                offset = 1;
                xiao.setTextColor(getResources().getColor(R.color.main));
                renqi.setTextColor(getResources().getColor(R.color.mainblack));
                price.setChecked(false);
                time.setChecked(false);
                priceup.setImageResource(R.mipmap.priceupn);
                pricedown.setImageResource(R.mipmap.pricedownn);
                price.setTextColor(getResources().getColor(R.color.black));


                map = new HashMap<>();
                map.put("token", Constant.TOKEN);
                map.put("shop_id", shopDetail.getData().getShopId() + "");
                map.put("msort", "2");
                map.put("mdesc", "1");
                map.put("page", offset + "");
                pressenter.sendMessage(getActivity(), "/appapi/shop/get_shop_goods_list", map, GetMyShopinfoYgBean.class);


                break;
        }
    }

    /**
     * Handles every presenter response, but only GetMyShopinfoYgBean results are used. A code of 1
     * counts as success; any other code shows the server message as a toast.
     */
    @Override
    public void requesta(Object o) {
        if (o instanceof GetMyShopinfoYgBean) {
            GetMyShopinfoYgBean bean = (GetMyShopinfoYgBean) o;
            if (bean.getCode() == 1) {
                // offset is still 1 only for the first page of a query, so this branch replaces
                // the list and creates a new adapter whose click handler reads allSearch by
                // position.
                if (offset == 1) {
                    allSearch = bean.getData();
                    shopAdapter = new ShopYgAdapter(getActivity());
                    shopAdapter.setaddClick(new ShopYgAdapter.OnIntentClick() {
                        @Override
                        public void item(int position) {
                            Intent intent = new Intent(getActivity(), CommodityDetailsYgActivity.class);
                            // Passes the tapped item's goods id and shop id to the detail screen.
                            intent.putExtra("gid", allSearch.get(position).getGoods_id());
                            intent.putExtra("shop_id", allSearch.get(position).getShop_id());
                            startActivity(intent);
                        }
                    });
                    recycleStar.setAdapter(shopAdapter);
                } else {
                    // Later pages are appended to the existing list.
                    allSearch.addAll(bean.getData());
                }
                // The adapter receives the whole accumulated list each time, not just the new
                // page.
                shopAdapter.setShopList(allSearch);
                // Moves to the page the next load-more will request; for example, once page 1
                // succeeds, offset becomes 2.
                offset++;
            } else {
                Toast.makeText(getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // Both loading indicators are stopped whether the code was 1 or not, so a failed page
            // does not leave a spinner running.
            recycleStar.loadMoreComplete();
            recycleStar.refreshComplete();
        }
    }

    @Override
    public void fail(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        recycleStar.loadMoreComplete();
        recycleStar.refreshComplete();
    }

}
