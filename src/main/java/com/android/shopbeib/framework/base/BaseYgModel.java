/*
 * Base of the framework models: runs Retrofit + RxJava requests off the main thread and delivers
 * them on it to the attached view; detaching cancels what is still pending.
 */
package com.android.shopbeib.framework.base;

import com.android.shopbeib.base.netWork.RetrofitManager;
import com.android.shopbeib.framework.network.ApiService;
import com.android.shopbeib.framework.network.OnSuccessAndFaultSub;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseYgModel<V extends BaseView> {
    protected V mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        disposables.clear();
        mView = null;
    }

    protected ApiService observable() {
        return RetrofitManager.getInstance().create(ApiService.class);
    }

    protected <T> void requestData(Observable<T> observable, OnSuccessAndFaultSub<T> subscriber) {
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }
}
