/*
 * Runs the settings screen: it shows and clears the cache size, opens the address, safety and
 * agreement screens, and offers log-out and privacy-revocation flows. Clicks from the bound views
 * all arrive in onViewClicked, which switches on the view id. Log-out goes through a popup built
 * once in showPopwindow during initData and shown from the edit_login branch. Revocation goes
 * through an AlertDialog built lazily on first use. Both confirmations call SpUtils.clear and
 * restart the app in a fresh task, while setBackgroundAlpha dims the window for the popup and the
 * popup's dismiss listener restores it.
 */
package com.android.shopbeib.view.mine;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.shopbeib.R;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.utils.CleanDataUtils;
import com.android.shopbeib.utils.SpUtils;
import com.android.shopbeib.view.App;
import com.android.shopbeib.view.main.LoginYgActivity;
import com.android.shopbeib.view.main.MainYgActivity;
import com.android.shopbeib.web.NewWebYgActivity;

public class SettingYgActivity extends BaseYgActiity {
    @BindView(R.id.txtClear)
    TextView txtClear;
    /**
     * Created on the first showDialog call and reused after that, so the dialog is built once per
     * activity instance.
     */
    private AlertDialog mAlertDialog;
    /**
     * Non-null only after showPopwindow has run; the edit_login branch uses it without a check.
     */
    private PopupWindow popWindow;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        this.getWindow().setStatusBarColor(Color.WHITE);
        // If reading the cache size throws, the trace is printed and txtClear keeps the text from
        // the layout.
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(App.getContext());
            txtClear.setText("缓存：" + totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        showPopwindow();
    }

    @OnClick({R.id.back, R.id.yonghuxieyi, R.id.chexiaoyinsi, R.id.clean, R.id.about, R.id.address, R.id.safe, R.id.clean1, R.id.edit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.address:
                startActivity(new Intent(this, AddressYgActivity.class));
                break;
            case R.id.about:
            // about and yonghuxieyi fall through to the same branch, so both open NewWebYgActivity
            // with the same local asset page passed under the "url" extra.
            case R.id.yonghuxieyi:
                Intent intent = new Intent(this, NewWebYgActivity.class);
                String url = "file:///android_asset/user_agger.html";
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.chexiaoyinsi:
                showDialog();
                break;
            case R.id.clean:
                CleanDataUtils.clearAllCache(App.getContext());
                // The size is read again after clearing so txtClear shows what remains rather than
                // the value from before.
                String totalCacheSize = CleanDataUtils.getTotalCacheSize(App.getContext());
                txtClear.setText(totalCacheSize);
                Toast.makeText(this, "缓存清除成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.safe:
                startActivity(new Intent(this, SafeYgActivity.class));
                break;
            case R.id.edit_login:
                // The window is dimmed to half opacity before the popup appears; the popup's
                // dismiss listener sets it back to 1 whichever button or outside tap closes it.
                setBackgroundAlpha(0.5f);
                popWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                break;
            case R.id.clean1:
                Toast.makeText(this, "注销申请成功，需要3工作日处理数据，请敬请等待", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Builds the log-out popup from dialog_exit but does not show it; calling this again replaces
     * popWindow and its listeners.
     */
    private void showPopwindow() {
        View view = View.inflate(this, R.layout.dialog_exit, null);
        TextView cancle = view.findViewById(R.id.cancle);
        TextView sure = view.findViewById(R.id.sure);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.clear(SettingYgActivity.this);
                Intent intent = new Intent(SettingYgActivity.this, MainYgActivity.class);
                // CLEAR_TASK together with NEW_TASK removes every activity in the current task and
                // makes MainYgActivity its root, so back does not return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Dismissing fires the dismiss listener, which restores full window opacity before
                // finish.
                popWindow.dismiss();
                finish();
            }
        });
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setFocusable(true);
        popWindow.setTouchable(true);
        // A background drawable is set alongside setOutsideTouchable so taps outside the popup
        // dismiss it; being focusable also lets the back key close it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    private void showDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setMessage("您确定要撤销隐私条约吗?")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The listener reads the field rather than its dialogInterface
                            // argument, hence the null check before dismissing.
                            if (mAlertDialog != null) {
                                mAlertDialog.dismiss();
                            }
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (mAlertDialog != null) {
                                mAlertDialog.dismiss();
                            }

                            Toast.makeText(SettingYgActivity.this, "撤销成功", Toast.LENGTH_SHORT).show();
                            SpUtils.clear(SettingYgActivity.this);
                            Intent intent = new Intent(SettingYgActivity.this, LoginYgActivity.class);
                            // Same task reset as log-out, but the new root is LoginYgActivity
                            // instead of MainYgActivity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }).create();
        }
        mAlertDialog.show();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The attributes are read, changed and written back, because the alpha takes effect only
        // through setAttributes; for example, 0.5f shows the window at half opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
