/*
 * Shows a paged list of the user's after-sale service records, with pull-to-refresh and load-more.
 * initView sets up the XRecyclerView and its loading listener, and every load goes through
 * getdata, which sends the token, uid and current page to the presenter. The presenter answers
 * through requesta on success or fail on error. The shared page counter starts at 1 and goes back
 * to 1 on refresh. It advances only after a response with code 1, so page 1 replaces the list and
 * later pages append to it.
 */
package com.android.shopbeib.updata.activity;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.mine.SaleListYgAdapter;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.SaleListYgBean;
import com.android.shopbeib.utils.SpUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//售后列表
public class SalelistActivity extends BaseYgActiity implements LoginYgContract.IView {


    /**
     * Next page to request. A value of 1 makes requesta replace saleList instead of extending it.
     */
    int page=1;
    @BindView(R.id.recy_data)
    XRecyclerView recyData;
    private SaleListYgAdapter saleListAdapter;
    private PressenterYgImpl pressenter;


    @Override
    protected int getLayout() {
        return R.layout.activity_salelist;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter=new PressenterYgImpl();
        // Attached before the first getdata call, because answers come back to this view's
        // requesta and fail.
        pressenter.attachView(this);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        saleListAdapter=new SaleListYgAdapter(this);
        recyData.setAdapter(saleListAdapter);
        recyData.setLoadingMoreEnabled(true);
        recyData.setPullRefreshEnabled(true);
        recyData.setLayoutManager(manager);
        recyData.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
              // Resetting to 1 makes the next answer replace the whole list rather than append to
              // it.
              page=1;
              getdata();
            }

            @Override
            public void onLoadMore() {
                // Uses the page already advanced by the last successful answer, so after a failed
                // load the same page is asked for again.
                getdata();
            }
        });
        page=1;
        getdata();
    }
    /**
     * Every row loaded so far. It is set on page 1 and appended to by later pages.
     */
    private List<SaleListYgBean.DataBean> saleList;
    private void getdata() {
        String uid= SpUtils.getString(this,"uid");
        Map<String,String> map=new HashMap<>();
        map.put("token",Constant.TOKEN);
        // The page goes as text; for example, page 3 is sent as "3".
        map.put("page",page+"");
        map.put("uid",uid);
        pressenter.sendMessage(this,"/appapi/order/service_list",map,SaleListYgBean.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void requesta(Object response) {
        if(response instanceof SaleListYgBean) {
            SaleListYgBean bean = (SaleListYgBean) response;
            if (bean.getCode() == 1) {

                if (page == 1) {
                    saleList = bean.getData();
                } else {
                    saleList.addAll(bean.getData());
                }
                saleListAdapter.setShopList(saleList);
                // Advancing only on code 1 means a rejected page is asked for again by the next
                // load-more. For example, after pages 1 and 2 succeed, page is 3.
                page++;
            }
            // Both spinners are stopped whatever the code, otherwise a failed load would leave the
            // header or footer spinning; fail() stops them too.
            recyData.loadMoreComplete();
            recyData.refreshComplete();
        }
    }

    @Override
    public void fail(String ms) {
        // Shows the presenter's error message, then stops both spinners, as requesta does.
        Toast.makeText(this, ms, Toast.LENGTH_SHORT).show();
        recyData.loadMoreComplete();
        recyData.refreshComplete();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
       finish();
    }
}
