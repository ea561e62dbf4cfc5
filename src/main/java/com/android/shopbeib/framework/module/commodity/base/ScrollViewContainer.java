/*
 * Container of the goods page's two parts; the page only creates one in code and never shows it.
 */
package com.android.shopbeib.framework.module.commodity.base;

import android.content.Context;
import android.widget.FrameLayout;

public class ScrollViewContainer extends FrameLayout {

    public ScrollViewContainer(Context context) {
        super(context);
    }
}
