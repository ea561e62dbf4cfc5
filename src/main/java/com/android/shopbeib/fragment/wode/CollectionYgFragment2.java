/*
 * Shows the user's collected goods or collected shops in a vertical list, chosen by the type
 * string passed in, and lets each entry be removed. initView creates the presenter, reads the
 * stored uid and wires up the matching adapter. initData and refresh send the list request with
 * the token and uid, and the presenter hands responses back through requesta or fail. requesta
 * picks its branch by the response class: a list bean fills or clears the adapter, and a YgBean
 * from a delete shows its message and reloads the list. The last fetched bean is kept so that a
 * delete click can look up ids by position.
 */
package com.android.shopbeib.fragment.wode;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.mine.CollectionListYgAdapter;
import com.android.shopbeib.adapter.mine.CollectionShopYgAdapter;
import com.android.shopbeib.base.BaseYgFragment;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetCollectionListYgBean;
import com.android.shopbeib.entity.GetCollectionShopYgBean;
import com.android.shopbeib.entity.YgBean;
import com.android.shopbeib.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The lint suppression covers the constructor that takes an argument, which Android's fragment
 * lint check would otherwise flag.
 */
@SuppressLint("ValidFragment")
public class CollectionYgFragment2 extends BaseYgFragment implements LoginYgContract.IView {
    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * Set in onCreateView by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    private View rootView;
    private CollectionListYgAdapter collectionListAdapter;
    private CollectionShopYgAdapter collectionShopAdapter;
    private PressenterYgImpl pressenter;
    private String uid;
    /**
     * "1" selects the goods list and its endpoints; any other value selects shops.
     */
    private String type;
    /**
     * These hold the latest responses so that delete clicks can map an adapter position to the
     * entry's favorite id. Each one is replaced only when a response of its own class arrives.
     */
    private GetCollectionListYgBean getCollectionList;
    private GetCollectionShopYgBean getCollectionShop;

    @Override
    protected int getLayout() {
        return R.layout.fragment_collecton;
    }

    public CollectionYgFragment2(String type) {
        this.type = type;
    }

    @Override
    protected void initView() {
        //创建p层
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);

        // Read once here; initData, refresh and the delete handlers all send this value, so
        // initView has to run before them.
        uid = SpUtils.getString(getActivity(), "uid");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);


        // Only one of the two adapters is created; the other field stays null for the fragment's
        // life.
        if (type.equals("1")) {
            collectionListAdapter = new CollectionListYgAdapter(getActivity());
            collectionListAdapter.setdeleteClick(new CollectionListYgAdapter.OnClick() {
                @Override
                public void item(int i) {

                    Map<String, String> map = new HashMap<>();
                    map.put("token", Constant.TOKEN);
                    map.put("uid", uid);
                    // i is a position in the last received goods list, so it indexes
                    // getCollectionList's data directly. For example, tapping the third row sends
                    // that entry's favorite id as cid.
                    map.put("cid", getCollectionList.getData().get(i).getFavoriteId() + "");

                    pressenter.sendMessage(getActivity(), "/appapi/goods/del_collect", map, YgBean.class);
                }
            });

            recy.setAdapter(collectionListAdapter);
        } else {
            collectionShopAdapter = new CollectionShopYgAdapter(getActivity());
            collectionShopAdapter.setdeleteClick(new CollectionShopYgAdapter.OnClick() {
                @Override
                public void item(int i) {

                    Map<String, String> map = new HashMap<>();
                    map.put("token", Constant.TOKEN);
                    map.put("uid", uid);
                    // Shop deletes send both the shop id and the favorite id of the tapped row.
                    map.put("shop_id", getCollectionShop.getData().get(i).getShopId() + "");
                    map.put("cid", getCollectionShop.getData().get(i).getFavoriteId() + "");

                    pressenter.sendMessage(getActivity(), "/appapi/shop/del_shop_collect", map, YgBean.class);
                }
            });

            recy.setAdapter(collectionShopAdapter);
        }


    }

    @Override
    protected void initData() {
        if (type.equals("1")) {
            Map<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("token", Constant.TOKEN);
            stringStringMap.put("uid", uid);

            pressenter.sendMessage(getActivity(), "/appapi/goods/collect_list", stringStringMap, GetCollectionListYgBean.class);

        } else {
            Map<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("token", Constant.TOKEN);
            stringStringMap.put("uid", uid);

            pressenter.sendMessage(getActivity(), "/appapi/shop/my_shop_collects", stringStringMap, GetCollectionShopYgBean.class);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once and then reused if the fragment's view is recreated.
        // Binding and initView still run on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.shop_fragment, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Sends the same request as initData. It is called after a delete response so the list shows
     * the server's current state.
     */
    public void refresh() {
        if (type.equals("1")) {
            Map<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("token", Constant.TOKEN);
            stringStringMap.put("uid", uid);

            pressenter.sendMessage(getActivity(), "/appapi/goods/collect_list", stringStringMap, GetCollectionListYgBean.class);

        } else {
            Map<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("token", Constant.TOKEN);
            stringStringMap.put("uid", uid);

            pressenter.sendMessage(getActivity(), "/appapi/shop/my_shop_collects", stringStringMap, GetCollectionShopYgBean.class);
        }
    }

    @Override
    public void requesta(Object data) {
        if (data instanceof GetCollectionListYgBean) {
            getCollectionList = (GetCollectionListYgBean) data;
            // A code of 1 is taken as success; any other code empties the list instead of leaving
            // stale rows.
            if (getCollectionList.getCode() == 1) {
                collectionListAdapter.setShopList(getCollectionList.getData());
            } else {
                collectionListAdapter.clearShopList();
            }

        } else if (data instanceof GetCollectionShopYgBean) {
            getCollectionShop = (GetCollectionShopYgBean) data;
            if (getCollectionShop.getCode() == 1) {
                collectionShopAdapter.setShopList(getCollectionShop.getData());
            } else {
                collectionShopAdapter.clearShopList();
            }

        } else if (data instanceof YgBean) {
            YgBean ygBean = (YgBean) data;
            Toast.makeText(getActivity(), ygBean.getMessage(), Toast.LENGTH_SHORT).show();

            refresh();
        }
    }


    @Override
    public void fail(String error) {
        // Shows the presenter's error text and leaves the list as it was.
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings so recy no longer points at the destroyed view.
        unbinder.unbind();
    }
}
