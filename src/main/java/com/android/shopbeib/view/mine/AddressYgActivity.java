/*
 * Loads the list from get_address_list in initData and fills AddressYgAdapter from requesta. The
 * add form posts to address_add, and its YgBean reply clears the form and reloads the list.
 * addressBean keeps the last list reply so that a tapped row position can be mapped back to its
 * address in pick mode.
 */
package com.android.shopbeib.view.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.mine.AddressYgAdapter;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.AddressYgBean;
import com.android.shopbeib.entity.YgBean;

import java.util.Map;

/**
 * 收货地址: the user's addresses and a form to add one. Pick mode (boolean extra "pick"): a row tap
 * returns RESULT_OK with address_id (int), name, phone and address.
 */
public class AddressYgActivity extends BaseYgActiity implements LoginYgContract.IView {
    private PressenterYgImpl pressenter;
    private AddressYgAdapter addressAdapter;
    /**
     * Row positions index into this reply's data, so it must match what the adapter shows.
     */
    private AddressYgBean addressBean;
    private EditText name, phone, address;

    @Override
    protected int getLayout() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        name = findViewById(R.id.et_name);
        phone = findViewById(R.id.et_phone);
        address = findViewById(R.id.et_address);
        addressAdapter = new AddressYgAdapter(this);
        addressAdapter.setaddClick(position -> {
            // Outside pick mode a row tap does nothing.
            if (!getIntent().getBooleanExtra("pick", false)) return;
            AddressYgBean.DataBean bean = addressBean.getData().get(position);
            Intent data = new Intent();
            data.putExtra("address_id", bean.getAddress_id());
            data.putExtra("name", bean.getName());
            data.putExtra("phone", bean.getPhone());
            data.putExtra("address", bean.getAddress());
            // The result is set before finish so that the caller receives the picked address.
            setResult(RESULT_OK, data);
            finish();
        });
        RecyclerView recy = findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(addressAdapter);
        findViewById(R.id.add).setOnClickListener(v -> {
            // TextUtils.isEmpty rejects only empty text; a field of spaces passes.
            if (TextUtils.isEmpty(name.getText()) || TextUtils.isEmpty(phone.getText()) || TextUtils.isEmpty(address.getText())) {
                Toast.makeText(this, "请填写收货人、电话和地址", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, String> map = userMap();
            map.put("name", name.getText().toString());
            map.put("phone", phone.getText().toString());
            map.put("address", address.getText().toString());
            pressenter.sendMessage(this, "/appapi/users/address_add", map, YgBean.class);
        });
    }

    @Override
    protected void initData() {
        // Also called after an add, so the list then includes the new address.
        pressenter.sendMessage(this, "/appapi/users/get_address_list", userMap(), AddressYgBean.class);
    }

    @Override
    public void requesta(Object data) {
        if (data instanceof AddressYgBean) {
            addressBean = (AddressYgBean) data;
            addressAdapter.setShopList(addressBean.getData());
        } else if (data instanceof YgBean) {
            Toast.makeText(this, ((YgBean) data).getMessage(), Toast.LENGTH_SHORT).show();
            name.setText("");
            phone.setText("");
            address.setText("");
            initData();
        }
    }

    /**
     * Failures are not shown, and the list keeps its last content.
     */
    @Override
    public void fail(String error) {

    }
}
