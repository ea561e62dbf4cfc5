/*
 * Stand-in replacement of the VerticalTabLayout library's TabAdapter, written from the app's
 * callers: what each tab shows.
 */
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getCount();

    ITabView.TabTitle getTitle(int position);

    /** Background drawable resource of the tab. */
    int getBackground(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabBadge getBadge(int position);
}
