/*
 * Shows a paged, pull-to-refresh list of consultation entries for one goods item and lets the user
 * open a screen to add a new one. The goods id arrives as the "goodsId" intent extra. Every load
 * posts it with the token and the current page to the goods_consult endpoint through the
 * presenter, which hands the parsed GoodsConsultYgBean back to requesta. requesta uses page to
 * decide whether to replace or append the list, then advances page, so the next load-more asks for
 * the following page.
 */
package com.android.shopbeib.updata.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.home.GoodsConsultYgAdapter;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GoodsConsultYgBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsconsultActivity extends BaseYgActiity implements LoginYgContract.IView  {

    @BindView(R.id.recy_data)
    XRecyclerView recyData;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    RelativeLayout you;
    private PressenterYgImpl pressenter;
    /**
     * Read once in initView and also forwarded to the add screen when it opens.
     */
    private String goodsId;
    /**
     * Holds every entry loaded so far. On page 1 it is replaced by the response's own list, and
     * later pages are appended to it.
     */
    private List<GoodsConsultYgBean.DataBean> consultData;
    /**
     * Number of the page the next request will ask for. It starts at 1, is reset to 1 on refresh,
     * and is incremented only after a successful response.
     */
    private int page;
    /**
     * Created only when page 1 arrives, so later pages reuse the same adapter.
     */
    private GoodsConsultYgAdapter goodsConsultAdapter;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        page=1;
        goodsId = getIntent().getStringExtra("goodsId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        consultData = new ArrayList<>();
        recyData.setLayoutManager(linearLayoutManager);
        recyData.setLoadingMoreEnabled(true);
        recyData.setPullRefreshEnabled(true);
        recyData.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting page makes requesta take the replace branch, so a refresh discards
                // older entries instead of appending to them.
                page=1;
                consultData = new ArrayList<>();
                Map<String, String> map = new HashMap<>();
                map.put("token", Constant.TOKEN);
                map.put("page", "" + page);
                map.put("goodsId", goodsId);
                pressenter.sendMessage(GoodsconsultActivity.this, "/appapi/goods/goods_consult", map, GoodsConsultYgBean.class);
            }

            @Override
            public void onLoadMore() {
                // page is not touched here because the previous successful response already
                // advanced it. For example, after page 1 loads it is 2, so this asks for page 2.
                Map<String, String> map = new HashMap<>();
                map.put("token", Constant.TOKEN);
                map.put("page", "" + page);
                map.put("goodsId", goodsId);
                pressenter.sendMessage(GoodsconsultActivity.this, "/appapi/goods/goods_consult", map, GoodsConsultYgBean.class);
            }
        });
        // The first load runs at once with page 1, before any pull gesture.
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        map.put("page", "" + page);
        map.put("goodsId", goodsId);
        pressenter.sendMessage(GoodsconsultActivity.this, "/appapi/goods/goods_consult", map, GoodsConsultYgBean.class);


    }

    @Override
    protected void initData() {

    }

    @Override
    public void requesta(Object o) {
        if (o instanceof GoodsConsultYgBean) {
            GoodsConsultYgBean goodsConsultYgBean = (GoodsConsultYgBean) o;
            // Code 1 is taken as success. Any other code leaves page unchanged, so a retry asks
            // for the same page again.
            if (goodsConsultYgBean.getCode() == 1) {
                wu.setVisibility(View.GONE);
                you.setVisibility(View.VISIBLE);
                if (page == 1) {
                    consultData = goodsConsultYgBean.getData();
                    goodsConsultAdapter = new GoodsConsultYgAdapter(consultData, this);
                    recyData.setAdapter(goodsConsultAdapter);
                } else {
                    consultData.addAll(goodsConsultYgBean.getData());
                }
                goodsConsultAdapter.setList(consultData);
                page++;

            } else {
                // The empty view replaces the list only when nothing has been loaded yet, so a
                // failed later page keeps the entries already shown.
                if(consultData == null || consultData.size() == 0){
                    you.setVisibility(View.GONE);
                    wu.setVisibility(View.VISIBLE);
                }


            }
            // Both loading indicators are stopped on every response, success or not, so neither
            // spinner stays visible.
            recyData.refreshComplete();
            recyData.loadMoreComplete();

        }
    }

    @Override
    public void fail(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
        recyData.refreshComplete();
        recyData.loadMoreComplete();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_goodsconsult;
    }

    @OnClick({R.id.back, R.id.sure,R.id.consult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
                // consult falls through to the sure case, so both buttons open the add screen with
                // the same goods id.
                case R.id.consult:
            case R.id.sure:
                Intent intent = new Intent(this, AddconsultActivity.class);
                intent.putExtra("goodsId", goodsId);

                startActivity(intent);
                break;
        }
    }
}
