/*
 * Stand-in for VerticalTabLayout's TabAdapter (q.rorbin.verticaltablayout.adapter.TabAdapter),
 * written for this app because the library is not available to the build. Describes the tabs of a
 * VerticalTabLayout: how many, and per tab its badge, icon, title and background drawable (0 = none).
 * The stand-in layout shows the title and background; badge and icon are not shown.
 */
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    int getBackground(int position);
}
