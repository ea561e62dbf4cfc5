package com.android.shopbeib.framework.module.type.fragment;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import q.rorbin.verticaltablayout.VerticalTabLayout;

/** Shell of the categories tab: compiles so the app builds; its behaviour comes with a later issue. */
public class ClassIficationFragment extends Fragment {
    LinearLayout typeMainSearch;
    VerticalTabLayout typeTab;
    ViewPager typeVp;
}
