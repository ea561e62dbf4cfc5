/*
 * Form for adding a new invoice profile or editing an existing one. The mode comes from the "type"
 * extra, and in edit mode the existing entry comes from a serialized "bean" extra. The radio group
 * switches between the plain type and type 1; type 1 shows the extra address, phone and bank
 * fields in the add layout. On submit the inputs are checked, collected into a parameter map and
 * sent to the add or edit endpoint through the presenter. A reply with code 1 closes the screen.
 */
package com.android.shopbeib.updata.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.shopbeib.R;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.InvoiceYgBean;
import com.android.shopbeib.entity.YgBean;
import com.android.shopbeib.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class InvoiceaddActivity extends BaseYgActiity implements LoginYgContract.IView {
    @BindView(R.id.invoicePhoneNumber)
    EditText invoicePhoneNumber;
    @BindView(R.id.invoiceBankName)
    EditText invoiceBankName;
    @BindView(R.id.invoiceBankNo)
    EditText invoiceBankNo;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.invoiceHead)
    EditText invoiceHead;
    @BindView(R.id.invoiceCode)
    EditText invoiceCode;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.invoiceAddr)
    EditText invoiceAddr;
    @BindView(R.id.add)
    LinearLayout add;
    private PressenterYgImpl pressenter;
    /**
     * Entry being edited. It is only set in edit mode, and its id is sent with the edit request.
     */
    private InvoiceYgBean.DataBean bean;
    /**
     * "1" means edit mode. Any other value is treated as add mode when submitting.
     */
    private String  type;


    @Override
    protected int getLayout() {
        return R.layout.activity_invoiceadd;
    }

    @Override
    protected void initData() {

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id from the field rather than the callback argument; both
                // refer to the same group. The add layout is shown only for the type 1 button.
                switch (InvoiceaddActivity.this.group.getCheckedRadioButtonId()){
                    case R.id.invoiceType_normal:
                        add.setVisibility(View.GONE);
                        break;
                    case R.id.invoiceType:
                        add.setVisibility(View.VISIBLE);
                        break;

                }
            }
        });
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter=new PressenterYgImpl();
        pressenter.attachView(this);
         type = getIntent().getStringExtra("type");
        // Edit mode fills the form from the passed entry.
        if(type.equals("1")){
            bean =(InvoiceYgBean.DataBean)getIntent().getSerializableExtra("bean");
            invoiceHead.setText(bean.getInvoiceHead());
            invoiceCode.setText(bean.getInvoiceCode());
           // Type 1 entries also fill the address, phone and bank fields and show them. Visibility
           // is set here directly as well, so the result is the same whether or not the group
           // listener is already registered.
           if(bean.getInvoiceType()==1){
               invoiceAddr.setText(bean.getInvoiceAddr());
               invoiceBankName.setText(bean.getInvoiceBankName());
               invoiceBankNo.setText(bean.getInvoiceBankNo());
               invoicePhoneNumber.setText(bean.getInvoicePhoneNumber());
               group.check(R.id.invoiceType);
               add.setVisibility(View.VISIBLE);
               title.setText("修改发票");
           }else {
               group.check(R.id.invoiceType_normal);
               add.setVisibility(View.GONE);
               title.setText("修改发票");
           }
        }
    }

    @OnClick({R.id.back, R.id.edit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit_login:
                String head = invoiceHead.getText().toString();
                String address = invoiceAddr.getText().toString();
                String bankName = invoiceBankName.getText().toString();
                String phone = invoicePhoneNumber.getText().toString();
                String bankno = invoiceBankNo.getText().toString();
                String invoiceCodes = invoiceCode.getText().toString();
                // Title and tax code are required for both types. An empty field shows a prompt
                // and stops without sending anything.
                if(head==null||head.equals("")){
                    Toast.makeText(this, "请填写发票抬头", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(invoiceCodes==null||invoiceCodes.equals("")){
                    Toast.makeText(this, "请填公司税号", Toast.LENGTH_SHORT).show();
                    return;
                }
                String uid = SpUtils.getString(this, "uid");
                Map<String,String>map=new HashMap<>();
                map.put("token", Constant.TOKEN);
                map.put("uid",uid);
                map.put("invoiceHead",head);
                map.put("invoiceCode",invoiceCodes);
                // Defaults to the plain type. The branch below overwrites this with "1" only after
                // the extra fields pass their checks.
                map.put("invoiceType","0");
                // The four extra fields are required only when the type 1 button is checked. For
                // the plain type they are neither checked nor sent, even if they were filled in
                // before switching.
                if(group.getCheckedRadioButtonId()==R.id.invoiceType){
                    if(address==null||address.equals("")){
                        Toast.makeText(this, "请填注册地址", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(phone==null||phone.equals("")){
                        Toast.makeText(this, "请填注册电话", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(bankName==null||bankName.equals("")){
                        Toast.makeText(this, "请填开户银行", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(bankno==null||bankno.equals("")){
                        Toast.makeText(this, "请填银行账号", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    map.put("invoiceType","1");
                    map.put("invoiceAddr",address);
                    map.put("invoicePhoneNumber",phone);
                    map.put("invoiceBankName",bankName);
                    map.put("invoiceBankNo",bankno);

                }



                // The same map goes to both endpoints. Edit differs only by the added id and the
                // endpoint path.
                if(type.equals("1")){
                    map.put("id",bean.getId()+"");
                    pressenter.sendMessage(this,"/appapi/users/invoices_edit",map,YgBean.class);
                }else {
                    pressenter.sendMessage(this,"/appapi/users/invoices_add",map,YgBean.class);
                }

                break;
        }
    }

    @Override
    public void requesta(Object o) {
        if(o instanceof YgBean){
            YgBean bean=(YgBean) o;
            Toast.makeText(this,bean.getMessage(),Toast.LENGTH_SHORT).show();
            // Code 1 closes the form. InvoiceActivity reloads its list in onResume, so the change
            // shows up there.
            if(bean.getCode()==1){
                finish();
            }

        };
    }

    @Override
    public void fail(String error) {
        // On failure the form stays open with its input intact, so the user can resubmit.
        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
    }
}
