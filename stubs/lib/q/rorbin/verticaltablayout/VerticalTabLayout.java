/*
 * Stand-in replacement of the VerticalTabLayout library's VerticalTabLayout, written from the app's
 * callers: a scrolling column of text tabs, the selected one in red, kept in step with a ViewPager.
 */
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import q.rorbin.verticaltablayout.adapter.TabAdapter;

public class VerticalTabLayout extends ScrollView {
    private final LinearLayout mTabs;
    private ViewPager mViewPager;
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The XML attributes reach only ScrollView here, while the library reads its own tab and
        // indicator attributes from them.
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(LinearLayout.VERTICAL);
        addView(mTabs);
    }

    public void setTabAdapter(TabAdapter adapter) {
        mTabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(adapter.getTitle(i).getContent()).setBackgroundResource(adapter.getBackground(i));
        }
        select(0);
    }

    /** Rebuilds the tabs from the pager's page titles, one per page. */
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.removeOnPageChangeListener(mPageListener);
        viewPager.addOnPageChangeListener(mPageListener);
        PagerAdapter adapter = viewPager.getAdapter();
        mTabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) addTab(adapter.getPageTitle(i));
        select(viewPager.getCurrentItem());
    }

    private TextView addTab(CharSequence title) {
        TextView tab = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tab.setPadding(pad, pad, pad, pad);
        tab.setGravity(Gravity.CENTER);
        tab.setText(title);
        int position = mTabs.getChildCount();
        tab.setOnClickListener(v -> {
            select(position);
            if (mViewPager != null) mViewPager.setCurrentItem(position);
        });
        mTabs.addView(tab, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return tab;
    }

    private void select(int position) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setSelected(i == position);
            // Colours are fixed and no indicator is drawn, unlike the library, which draws an
            // indicator beside the selected tab.
            tab.setTextColor(i == position ? 0xFFE4393C : 0xFF333333);
        }
    }
}
