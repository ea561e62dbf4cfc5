/*
 * Rx observer that hands a request's result or error text to an OnSuccessAndFaultListener.
 */
package com.android.shopbeib.framework.network;

import io.reactivex.observers.DisposableObserver;

public class OnSuccessAndFaultSub<T> extends DisposableObserver<T> {
    private final OnSuccessAndFaultListener<T> listener;

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(T t) {
        listener.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        listener.onFault(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onComplete() {
    }
}
