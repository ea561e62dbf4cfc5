/*
 * Shows the user's saved invoices in a pull-to-refresh, paged list and lets the user delete an
 * entry or open the add screen. Requests go through PressenterYgImpl, and the replies come back to
 * requesta or fail. A YgBean reply is the result of a delete, and an InvoiceYgBean reply is a page
 * of the list. The page field is shared by refresh, load-more, onResume and the reply handler, and
 * it always holds the next page to request.
 */
package com.android.shopbeib.updata.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.mine.InvoiceYgAdapter;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.InvoiceYgBean;
import com.android.shopbeib.entity.YgBean;
import com.android.shopbeib.utils.SpUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceActivity extends BaseYgActiity implements LoginYgContract.IView {
    @BindView(R.id.recy_message)
    XRecyclerView recyMessage;
    /**
     * Presenter created and attached in initView. Every request and reply passes through it.
     */
    private PressenterYgImpl pressenter;
    private InvoiceYgAdapter invoiceAdapter;
    /**
     * Rows currently shown. Page 1 replaces this list and later pages are appended to it, so
     * adapter positions match its indexes.
     */
    private List<InvoiceYgBean.DataBean> invoiceBeans;

    @Override
    protected int getLayout() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initData() {


    }

    /**
     * Next page to fetch. It is reset to 1 on refresh, resume and successful delete, and increased
     * after each list reply. Example: resume asks for page 1, the reply sets it to 2, load-more
     * asks for 2 and appends, and the reply sets it to 3.
     */
    int page = 1;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter=new PressenterYgImpl();
        pressenter.attachView(this);
        page=1;
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        invoiceAdapter=new InvoiceYgAdapter(this);
        // uid is read once and captured by the delete callback below.
        String uid = SpUtils.getString(this, "uid");
        invoiceAdapter.setdeleteClick(new InvoiceYgAdapter.OnClick() {
            @Override
            public void item(int position) {
                Map<String,String> map=new HashMap<>();
                map.put("token", Constant.TOKEN);
                map.put("uid",uid);
                // The row position indexes the same list handed to the adapter, so the id comes
                // from the tapped invoice.
                map.put("id",invoiceBeans.get(position).getId()+"");
                pressenter.sendMessage(InvoiceActivity.this,"/appapi/users/invoices_del",map,YgBean.class);
            }
        });
        recyMessage.setPullRefreshEnabled(true);
        recyMessage.setLoadingMoreEnabled(true);
        recyMessage.setLayoutManager(manager);
        recyMessage.setAdapter(invoiceAdapter);
        recyMessage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page=1;
                getdata();
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps the current page, which already points past the last page
                // received.
                getdata();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the list is fetched again after returning from the add
        // or edit screen.
        page=1;
        getdata();
    }

    private void getdata() {
        String uid = SpUtils.getString(this, "uid");
        Map<String,String> map=new HashMap<>();
            map.put("token", Constant.TOKEN);
        map.put("uid",uid);
        map.put("page",page+"");
        pressenter.sendMessage(this,"/appapi/users/get_invoices_list",map,InvoiceYgBean.class);
    }

    @Override
    public void requesta(Object o) {
        if(o instanceof YgBean){
            YgBean bean=(YgBean) o;
            Toast.makeText(this,bean.getMessage(),Toast.LENGTH_SHORT).show();
            // Code 1 counts as a successful delete. The list is then reloaded from page 1 so the
            // removed row disappears.
            if(bean.getCode()==1){
                page=1;
                getdata();
            }

        }else  if(o instanceof InvoiceYgBean){
            InvoiceYgBean bean=(InvoiceYgBean)o ;
            if(page==1){
                invoiceBeans = bean.getData();
            }else {
                invoiceBeans.addAll(bean.getData());
            }
            invoiceAdapter.setShopList(invoiceBeans);
            // Increased only after a successful page, so a failed request leaves the same page to
            // retry.
            page++;
            // Both the refresh and load-more indicators are stopped, because either gesture may
            // have started this request.
            recyMessage.refreshComplete();
            recyMessage.loadMoreComplete();
        }

    }

    @Override
    public void fail(String error) {
        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
        // Stops both spinners on failure as well, so the list does not stay stuck in a loading
        // state.
        recyMessage.refreshComplete();
        recyMessage.loadMoreComplete();
    }

    @OnClick({R.id.back,R.id.add_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_invoice:
                Intent intent=new Intent(this, InvoiceaddActivity.class);
                // Type "0" makes InvoiceaddActivity open in add mode; only "1" selects edit mode
                // there.
                intent.putExtra("type","0");
                startActivity(intent);
                break;
        }
    }
}
