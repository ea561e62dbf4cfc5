/*
 * Binds ShopTypeActivity's vertical tab strip and pager from its layout by id, and clears both
 * fields again in unbind, which may run only once. No click listeners are attached.
 */
package com.android.shopbeib.updata.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.shopbeib.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ShopTypeActivity_ViewBinding implements Unbinder {
    private ShopTypeActivity target;

    @UiThread
    public ShopTypeActivity_ViewBinding(ShopTypeActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopTypeActivity_ViewBinding(ShopTypeActivity target, View source) {
        this.target = target;

        target.typeTab = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'typeTab'", VerticalTabLayout.class);
        target.typeVp = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'typeVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopTypeActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeTab = null;
        target.typeVp = null;
    }
}
