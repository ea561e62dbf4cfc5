/*
 * Lets the buyer rate an order. initView reads the serialized order from the intent, lists its
 * goods and wires the back and submit buttons. commit checks the text, then sends the signed-in
 * uid, order id, score and text through the presenter. requesta shows the server's message and
 * closes only on code 1, so a rejected post leaves the form open for another try.
 */
package com.android.shopbeib.view.mine.order;

import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.order.ChildOrderYgAdapter;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetAllOrderYgBean;
import com.android.shopbeib.entity.YgBean;
import com.android.shopbeib.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 评价: the goods of the order in the "bean" extra, a rating and a text, posted to
 * /appapi/order/order_evaluate; closes on success.
 */
public class ShowevaluateYgActivity extends BaseYgActiity implements LoginYgContract.IView {
    /**
     * This is the order passed in by the caller. initView needs it set, and commit reads its id.
     */
    private GetAllOrderYgBean.DataBean bean;
    private PressenterYgImpl pressenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_showevaluate;
    }

    @Override
    protected void initView() {
        // The extra must be present, because bean.getList() below is read without a check.
        bean = (GetAllOrderYgBean.DataBean) getIntent().getSerializableExtra("bean");
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        RecyclerView recy = findViewById(R.id.recy);
        ChildOrderYgAdapter adapter = new ChildOrderYgAdapter(this);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(adapter);
        adapter.setImageList(bean.getList());
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.commit).setOnClickListener(v -> commit());
    }

    @Override
    protected void initData() {

    }

    private void commit() {
        String content = ((EditText) findViewById(R.id.edit_count)).getText().toString();
        // Only an exactly empty string is refused; a text of spaces alone still goes out.
        if (content.equals("")) {
            Toast.makeText(this, "请填写评价内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        // The uid comes from the stored sign-in, not from the order.
        map.put("uid", SpUtils.getString(this, "uid"));
        map.put("order_id", bean.getOrderId() + "");
        // The cast drops any fraction of the rating: 3.5 stars sends "3".
        map.put("score", (int) ((RatingBar) findViewById(R.id.rating)).getRating() + "");
        map.put("content", content);
        pressenter.sendMessage(this, "/appapi/order/order_evaluate", map, YgBean.class);
    }

    @Override
    public void requesta(Object data) {
        YgBean ygBean = (YgBean) data;
        Toast.makeText(this, ygBean.getMessage(), Toast.LENGTH_SHORT).show();
        // The message is shown whatever the code, so the user sees why a post was refused.
        if (ygBean.getCode() == 1) {
            finish();
        }
    }

    @Override
    public void fail(String error) {

    }
}
