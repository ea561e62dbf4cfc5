/*
 * Signs a user in. The button calls login, which checks that both fields are filled and posts them
 * through the presenter, and requesta receives the UserInfoYgBean reply. On code 1 the uid and
 * token are saved through SpUtils, and the token is also placed in Constant.TOKEN, which the other
 * screens send with their requests. The task is then replaced by MainYgActivity.
 */
package com.android.shopbeib.view.main;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.android.shopbeib.R;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.UserInfoYgBean;
import com.android.shopbeib.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录: signs in with user name and password (/appapi/users/login), stores the uid and the token
 * and opens the main screen.
 */
public class LoginYgActivity extends BaseYgActiity implements LoginYgContract.IView {
    private EditText etName;
    private EditText etPwd;
    private PressenterYgImpl pressenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        etName = findViewById(R.id.et_name);
        etPwd = findViewById(R.id.et_pwd);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    @Override
    protected void initData() {
    }

    private void login() {
        String name = etName.getText().toString();
        String password = etPwd.getText().toString();
        // Only empty fields are rejected; a field holding just spaces passes and is sent as typed.
        if (name.equals("") || password.equals("")) {
            Toast.makeText(this, "请输入用户名和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The request carries whatever token is held before sign-in.
        map.put("token", Constant.TOKEN);
        map.put("name", name);
        map.put("password", password);
        pressenter.sendMessage(this, "/appapi/users/login", map, UserInfoYgBean.class);
    }

    @Override
    public void requesta(Object data) {
        // Login is the only request sent from this screen, so every reply is a UserInfoYgBean.
        UserInfoYgBean userInfo = (UserInfoYgBean) data;
        // The server message is shown on success and failure alike.
        Toast.makeText(this, userInfo.getMessage(), Toast.LENGTH_SHORT).show();
        if (userInfo.getCode() == 1) {
            SpUtils.putString(this, "uid", userInfo.getData().getUid() + "");
            SpUtils.putString(this, "token", userInfo.getData().getToken());
            // Setting the shared constant makes later requests in this process use the new token
            // at once, while the saved copy is there for later reads.
            Constant.TOKEN = userInfo.getData().getToken();
            Intent intent = new Intent(this, MainYgActivity.class);
            // The new main screen replaces the task, so no screen of the signed-out state stays behind.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void fail(String msg) {
        // Errors are shown and the form stays filled for another try.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
