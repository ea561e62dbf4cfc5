/*
 * A plain View with no behaviour of its own, built through either standard constructor from code
 * or XML.
 */
package com.android.shopbeib.framework.module.commodity.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
