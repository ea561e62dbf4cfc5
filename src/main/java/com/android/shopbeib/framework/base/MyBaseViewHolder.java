/*
 * View holder that passes its item view straight to BaseViewHolder, adding nothing.
 */
package com.android.shopbeib.framework.base;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class MyBaseViewHolder extends BaseViewHolder {
    public MyBaseViewHolder(View view) {
        super(view);
    }
}
