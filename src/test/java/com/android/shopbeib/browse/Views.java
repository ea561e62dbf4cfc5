package com.android.shopbeib.browse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.StandIn;

import java.util.ArrayList;
import java.util.List;

/** Test support for the browse tests: the texts a view shows once laid out on a tall page, list rows, clean-up. */
final class Views {

    /** Lays v out 1080 x 20000 px (every row of a list shows) and returns its texts, depth first. */
    static List<String> texts(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
        return collect(v);
    }

    private static List<String> collect(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(collect(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Drops user 1's rows of those store lists (what a test put in the cart, collected or visited). */
    static void forget(String... lists) {
        for (String l : lists) StandIn.server.store.where(l, "uid", "1").forEach(StandIn.server.store.list(l)::remove);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view of row i of a list laid out by texts(). */
    static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
