package com.android.shopbeib.mine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.StandIn;

/** Test helper for the mine screens: clicks, waits for a list's rows, reaches a row. */
final class Ui {

    /**
     * Clicks, then runs the main looper: ButterKnife's click debouncing takes every later click
     * (in this test and the next ones) until its re-enable message has run there.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the list shows n rows. */
    static void await(RecyclerView list, int n) {
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == n);
    }

    /** The view of row i, after laying the list out. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
