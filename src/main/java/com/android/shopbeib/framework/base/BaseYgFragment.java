/*
 * Base of the framework fragments: inflates getLayoutId(), attaches the model from initModel(),
 * then runs initView(root), initData and initListener. findViewById searches the inflated root.
 */
package com.android.shopbeib.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseYgFragment<M extends BaseYgModel> extends Fragment implements BaseView {
    protected Context context;
    protected M mModel;
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mModel = initModel();
        if (mModel != null) mModel.attachView(this);
        initView(mRootView);
        initData();
        initListener();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        if (mModel != null) mModel.detachView();
        super.onDestroyView();
    }

    // getView() is still null while initView runs, so look up in the saved root.
    protected View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract M initModel();
}
