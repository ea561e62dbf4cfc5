/*
 * Loads the footprint list in initData and keeps the reply in footBean, whose data goes to the
 * adapter. In delete mode, a row's delete callback sends foot_del for that row's goods_id, and the
 * YgBean reply reloads the list. The list is shown in a two-column grid.
 */
package com.android.shopbeib.view.mine;

import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.mine.MyFootYgAdapter;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.FootYgBean;
import com.android.shopbeib.entity.YgBean;

import java.util.Map;

/** 我的足迹: the goods the user has viewed (MyFootYgAdapter); "编辑" switches its delete mode. */
public class FootYgActivity extends BaseYgActiity implements LoginYgContract.IView {
    private PressenterYgImpl pressenter;
    private MyFootYgAdapter myFootAdapter;
    /**
     * Delete positions index into this reply, matching the list the adapter holds.
     */
    private FootYgBean footBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void initView() {
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("我的足迹");
        TextView edit = findViewById(R.id.edit);
        edit.setText("编辑");
        edit.setOnClickListener(v -> {
            // Flips the adapter's delete mode. The label then reads 完成 while deleting and 编辑
            // otherwise.
            myFootAdapter.setIsdel(!myFootAdapter.isIsdel());
            edit.setText(myFootAdapter.isIsdel() ? "完成" : "编辑");
        });
        myFootAdapter = new MyFootYgAdapter(this);
        myFootAdapter.setdeleteClick(position -> {
            Map<String, String> map = userMap();
            // If position 0 of the reply holds goods 15, tapping delete there sends goods_id "15".
            map.put("goods_id", footBean.getData().get(position).getGoods_id() + "");
            pressenter.sendMessage(this, "/appapi/users/foot_del", map, YgBean.class);
        });
        RecyclerView recy = findViewById(R.id.recy);
        recy.setLayoutManager(new GridLayoutManager(this, 2));
        recy.setAdapter(myFootAdapter);
    }

    @Override
    protected void initData() {
        pressenter.sendMessage(this, "/appapi/users/get_foot_list", userMap(), FootYgBean.class);
    }

    @Override
    public void requesta(Object data) {
        if (data instanceof FootYgBean) {
            footBean = (FootYgBean) data;
            myFootAdapter.setShopList(footBean.getData());
        } else if (data instanceof YgBean) {
            Toast.makeText(this, ((YgBean) data).getMessage(), Toast.LENGTH_SHORT).show();
            // Any delete reply reloads the list, so the grid reflects the server after success or
            // failure.
            initData();
        }
    }

    /**
     * Failures are not shown.
     */
    @Override
    public void fail(String error) {

    }
}
