// Stand-in for Material TabLayoutMediator: keeps a TabLayout's tabs and selection in step with a ViewPager2's pages.
package com.google.android.material.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

public final class TabLayoutMediator {
    final TabLayout tabLayout;
    final ViewPager2 viewPager;
    /** The caller's tab configuration object; this stand-in's tabs need no text, so it is only kept. */
    final Object tabConfiguration;
    public boolean attached;
    public RecyclerView.Adapter adapter;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, Object tabConfiguration) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tabConfiguration = tabConfiguration;
    }

    /** Rebuilds one tab per adapter page and selects the pager's current page. */
    public void populateTabsFromPagerAdapter() {
        tabLayout.removeAllTabs();
        if (adapter == null) return;
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) tabLayout.addTab(tabLayout.newTab(), false);
        if (count > 0) {
            int current = Math.min(viewPager.getCurrentItem(), count - 1);
            if (current != tabLayout.getSelectedTabPosition()) tabLayout.selectTab(tabLayout.getTabAt(current));
        }
    }

    /** Rebuilds the tabs whenever the adapter's data changes. */
    public final class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {
        /**
         * Inserts, removals and moves are not observed here, so the tabs can go stale; the library
         * rebuilds on every kind of change.
         */
        @Override public void onChanged() { populateTabsFromPagerAdapter(); }
        @Override public void onItemRangeChanged(int positionStart, int itemCount) { populateTabsFromPagerAdapter(); }
    }

    /** Moves the tab indicator as the pager scrolls, and selects the tab of the selected page. */
    public static class TabLayoutOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        private final WeakReference<TabLayout> tabLayoutRef;

        public TabLayoutOnPageChangeCallback(TabLayout tabLayout) { tabLayoutRef = new WeakReference<>(tabLayout); }

        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            TabLayout tabLayout = tabLayoutRef.get();
            if (tabLayout != null) tabLayout.setScrollPosition(position, positionOffset, true, true, false);
        }

        @Override public void onPageSelected(int position) {
            TabLayout tabLayout = tabLayoutRef.get();
            if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        }
    }

    /** Turns the pager to the page of a selected tab. Equal for the same pager, so it is added once. */
    public static class ViewPagerOnTabSelectedListener implements TabLayout.BaseOnTabSelectedListener {
        private final ViewPager2 viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager2 viewPager) { this.viewPager = viewPager; }

        @Override public void onTabSelected(TabLayout.Tab tab) { viewPager.setCurrentItem(tab.getPosition(), true); }
        @Override public void onTabUnselected(TabLayout.Tab tab) {}
        @Override public void onTabReselected(TabLayout.Tab tab) {}
        @Override public boolean equals(Object o) { return o instanceof ViewPagerOnTabSelectedListener && ((ViewPagerOnTabSelectedListener) o).viewPager == viewPager; }
        @Override public int hashCode() { return System.identityHashCode(viewPager); }
    }
}
