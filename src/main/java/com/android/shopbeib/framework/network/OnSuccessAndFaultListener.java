/*
 * Result callback of a framework model request.
 */
package com.android.shopbeib.framework.network;

public interface OnSuccessAndFaultListener<T> {
    void onSuccess(T result);

    void onFault(String errorMsg);
}
