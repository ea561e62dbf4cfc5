/*
 * Binds three views from a ClassIficationFragment layout into the fragment's fields and clears
 * them again. The constructor looks up each view by id in source and checks its type. unbind nulls
 * the same fields so the fragment no longer holds the views, and it can run only once for each
 * binding.
 */
package com.android.shopbeib.framework.module.type.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.shopbeib.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ClassIficationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private ClassIficationFragment target;

    @UiThread
    public ClassIficationFragment_ViewBinding(ClassIficationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type, so the layout must contain all three ids.
        target.typeMainSearch = Utils.findRequiredViewAsType(source, R.id.mainsearch_type, "field 'typeMainSearch'", LinearLayout.class);
        target.typeTab = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'typeTab'", VerticalTabLayout.class);
        target.typeVp = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'typeVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassIficationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above instead of
        // running again.
        this.target = null;

        target.typeMainSearch = null;
        target.typeTab = null;
        target.typeVp = null;
    }
}
