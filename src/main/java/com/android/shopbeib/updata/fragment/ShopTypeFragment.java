/*
 * Shows one shop category: its name, a tappable header and its subcategories laid out as tags in a
 * flow layout. Tapping the header opens the search screen filtered by this shop and category, with
 * ct2 empty; tapping a tag also passes that subcategory's id as ct2. Everything shown comes from
 * the DataBean given to the constructor. The presenter is attached, but its responses change
 * nothing on screen.
 */
package com.android.shopbeib.updata.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.shopbeib.R;
import com.android.shopbeib.base.LazyLoadFragment;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetMyShopinfoYgBean;
import com.android.shopbeib.entity.GetShopCatsYgBean;
import com.android.shopbeib.framework.module.home.activity.SearchYgActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

@SuppressLint("ValidFragment")
public class ShopTypeFragment extends LazyLoadFragment implements LoginYgContract.IView {

    @BindView(R.id.recycle_search)
    TagFlowLayout recycle_search;
    @BindView(R.id.itemName)
    TextView itemName;
    @BindView(R.id.ct1)
    TextView ct1;
    private PressenterYgImpl pressenter;
    private View rootView;
    Unbinder unbinder;
    /**
     * Source of the category name, both ids and the child list; it must be set before onCreateView
     * runs.
     */
    private final GetShopCatsYgBean.DataBean shopDetail;
    private List<GetMyShopinfoYgBean.DataBean> allSearch;


    public ShopTypeFragment(GetShopCatsYgBean.DataBean shopDetail) {
        this.shopDetail = shopDetail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, and ButterKnife binds to the same hierarchy each time the
        // view is created.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.shop_type_fregment, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        ct1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchYgActivity.class);
                // The header opens the search with type 1 and no subcategory chosen.
                intent.putExtra("type", "1");
                intent.putExtra("shop_id", "" + shopDetail.getShopId());
                // String concatenation turns the ids into the string extras the search screen
                // reads.
                intent.putExtra("ct1", "" + shopDetail.getCatId());
                intent.putExtra("ct2", "");
                getActivity().startActivity(intent);
            }
        });
        itemName.setText(shopDetail.getCatName());
        // The tag adapter is built over getChild, so tag positions match child list indices, and
        // onTagClick relies on that.
        recycle_search.setAdapter(new TagAdapter<GetShopCatsYgBean.DataBean.ChildBean>(shopDetail.getChild()) {
            @Override
            public View getView(FlowLayout parent, int position, GetShopCatsYgBean.DataBean.ChildBean child) {
                // Each tag is a TextView inflated from shoptext_flow with no parent.
                TextView tv = (TextView) View.inflate(getActivity(), R.layout.shoptext_flow,
                        null);
                tv.setText(child.getCatName());
                return tv;
            }
        });
        recycle_search.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(getActivity(), SearchYgActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("shop_id", "" + shopDetail.getShopId());
                intent.putExtra("ct1", "" + shopDetail.getCatId());
                // Reads the child at the tapped position, so getChild must be the same list the
                // adapter was given.
                intent.putExtra("ct2", "" + shopDetail.getChild().get(position).getCatId());
                getActivity().startActivity(intent);
                return true;
            }
        });
    }

    @Override
    protected int setContentView() {
        return 0;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void requesta(Object o) {
        if (o instanceof GetMyShopinfoYgBean) {
            GetMyShopinfoYgBean bean = (GetMyShopinfoYgBean) o;
        }
    }

    @Override
    public void fail(String msg) {

    }
}
