/*
 * Two-page container: the first child fills it, the second lies one page below. Pulling up at the
 * end of the first page slides to the second; pulling down at the top of the second slides back.
 */
package com.android.shopbeib.framework.module.commodity.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ScrollViewContainer extends FrameLayout {
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private float downY;

    public ScrollViewContainer(Context context) {
        super(context);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * (bottom - top), right - left, (i + 1) * (bottom - top));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getAction() != MotionEvent.ACTION_MOVE || getChildCount() < 2) return false;
        float dy = ev.getY() - downY;
        boolean firstPage = getScrollY() == 0;
        if (firstPage ? dy < -touchSlop && !getChildAt(0).canScrollVertically(1)
                : dy > touchSlop && !getChildAt(1).canScrollVertically(-1)) {
            ObjectAnimator.ofInt(this, "scrollY", firstPage ? getHeight() : 0).start();
            return true;
        }
        return false;
    }
}
