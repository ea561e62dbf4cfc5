/*
 * Extends ListView only to change measuring: the list is always measured with an AT_MOST height
 * large enough for all of its rows. Both constructors pass straight to ListView, so the list works
 * from code or from XML.
 */
package com.android.shopbeib.framework.module.commodity.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * MeasureSpec keeps its mode in the top two bits of the int, so a size shifted right by 2 is
     * the largest size that fits beside the mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        // Measure at full content height so the list never scrolls inside a scrolling parent
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
