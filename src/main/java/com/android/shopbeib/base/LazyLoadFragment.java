/*
 * Fragment base for ViewPager pages: lazyLoad() runs once per view, when the page is resumed and
 * is the visible one.
 */
package com.android.shopbeib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Loading is deferred until the page is both resumed and the visible page, so pages that a
 * ViewPager creates off screen do nothing until the user reaches them.
 */
public abstract class LazyLoadFragment extends Fragment {
    /**
     * True once lazyLoad has run for the current view, and cleared in onDestroyView so that a
     * recreated view loads again.
     */
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setContentView(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resumed state and the visibility hint can change in either order, so each change
        // calls tryLoad again.
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }

    private void tryLoad() {
        // For example, if the hint is true but the page is not resumed, nothing happens and the
        // later onResume loads; a second onResume skips because loaded was set first.
        if (!loaded && isResumed() && getUserVisibleHint()) {
            loaded = true;
            lazyLoad();
        }
    }

    protected abstract int setContentView();

    protected abstract void lazyLoad();
}
