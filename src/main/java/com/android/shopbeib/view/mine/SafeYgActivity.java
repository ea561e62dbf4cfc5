/*
 * Loads the profile in initData and shows it in requesta. onViewClicked routes the back, nickname,
 * sex and area taps: input opens a text dialog and the sex tap opens a list dialog, and both end
 * in edit. edit sends one changed field to user_edit, whose reply goes through the same requesta,
 * so the views always show the values the server returns.
 */
package com.android.shopbeib.view.mine;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.shopbeib.R;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.UserInfoYgBean;

import java.util.Map;

/**
 * 个人资料: shows the user's nickname, sex and area (users/user_info) and changes each one
 * (users/user_edit, which answers the changed profile).
 */
public class SafeYgActivity extends BaseYgActiity implements LoginYgContract.IView {
    // sex as stored: 0, 1, 2
    private static final String[] SEX = {"保密", "男", "女"};
    private PressenterYgImpl pressenter;
    private TextView nackNameText, sexText, areaText;

    @Override
    protected int getLayout() {
        return R.layout.activity_safe;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        nackNameText = findViewById(R.id.nackName_text);
        sexText = findViewById(R.id.sex_text);
        areaText = findViewById(R.id.area_text);
    }

    @Override
    protected void initData() {
        pressenter.sendMessage(this, "/appapi/users/user_info", userMap(), UserInfoYgBean.class);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.nackName:
                input("修改昵称", "nickname", nackNameText);
                break;
            case R.id.sex:
                // The chosen list index is the stored sex value, so picking 女 sends "2".
                new AlertDialog.Builder(this).setItems(SEX, (dialog, which) -> edit("sex", which + "")).show();
                break;
            case R.id.area:
                input("修改地区", "area", areaText);
                break;
        }
    }

    /** Asks for the new text of a field, starting from the shown one. */
    private void input(String title, String key, TextView value) {
        EditText text = new EditText(this);
        // The field starts with the shown value, so confirming without changes sends it again.
        text.setText(value.getText());
        new AlertDialog.Builder(this).setTitle(title).setView(text).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> edit(key, text.getText().toString())).show();
    }

    private void edit(String key, String value) {
        Map<String, String> map = userMap();
        // Each request carries only the one field being changed.
        map.put(key, value);
        pressenter.sendMessage(this, "/appapi/users/user_edit", map, UserInfoYgBean.class);
    }

    @Override
    public void requesta(Object data) {
        // Both user_info and user_edit answer with UserInfoYgBean, so this one handler refreshes
        // all three views.
        UserInfoYgBean bean = (UserInfoYgBean) data;
        if (bean.getCode() == 1) {
            nackNameText.setText(bean.getData().getNickname());
            // The stored sex string is an index into SEX: "1" shows 男.
            sexText.setText(SEX[Integer.parseInt(bean.getData().getSex())]);
            areaText.setText(bean.getData().getArea());
        } else {
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Failures are not shown.
     */
    @Override
    public void fail(String error) {

    }
}
