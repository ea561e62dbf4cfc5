/*
 * Base of the framework screens: layout from initLayoutId(), an optional model from initModel()
 * (attached to this screen, detached on destroy), then initView, initData and initListener.
 */
package com.android.shopbeib.framework.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseYgActivity<M extends BaseYgModel> extends AppCompatActivity implements BaseView {
    protected M mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayoutId());
        // Some screens have no model and return null.
        mModel = initModel();
        if (mModel != null) mModel.attachView(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (mModel != null) mModel.detachView();
        super.onDestroy();
    }

    protected abstract int initLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract M initModel();
}
