/*
 * Shows a shop's detail in a vertical XRecyclerView. The detail object given to the constructor is
 * kept in the arguments, so a fragment the system recreates has it too, and handed to a new
 * ShopHomeYgAdapter each time the view is created. onCreateView inflates
 * the layout, binds views with ButterKnife, then calls initView, and onDestroyView unbinds them
 * again.
 */
package com.android.shopbeib.fragment.wode.shop;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.home.ShopHomeYgAdapter;
import com.android.shopbeib.base.BaseYgFragment;
import com.android.shopbeib.entity.GetMyShopinfoYgBean;
import com.android.shopbeib.entity.GetShopDetailYgBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Lets the fragment receive its shop detail through the constructor without the lint check on
 * non-default fragment constructors failing; the system recreates it with the no-argument one.
 */
@SuppressLint("ValidFragment")
public class ShopFregment extends BaseYgFragment {
    @BindView(R.id.recy)
    XRecyclerView recy;
    Unbinder unbinder;
    //创建一个viewTree
    private View rootView;
    //创建参数
    int position = 0;
    private GetShopDetailYgBean shopDetail;
    private List<GetMyShopinfoYgBean.DataBean> allgoods;

    public ShopFregment() {
    }

    public ShopFregment(GetShopDetailYgBean shopDetail) {
        Bundle args = new Bundle();
        args.putSerializable("shopDetail", shopDetail);
        setArguments(args);
    }

    @Override
    protected void initView() {
        shopDetail = (GetShopDetailYgBean) getArguments().getSerializable("shopDetail");
        ShopHomeYgAdapter shopHomeYgAdapter = new ShopHomeYgAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setAdapter(shopHomeYgAdapter);
        recy.setLayoutManager(linearLayoutManager);
        shopHomeYgAdapter.setGetShopDetailBean(shopDetail);
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated tree is kept across view recreation, so later calls reuse it instead of
        // inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.shop_fragment, container, false);
        }
        // Binding must come before initView, which reads recy.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recy; each unbind needs a matching bind from onCreateView.
        unbinder.unbind();
    }

    @Override
    protected int getLayout() {
        return R.layout.shop_fragment;
    }
}
