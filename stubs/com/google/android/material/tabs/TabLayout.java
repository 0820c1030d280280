// Stand-in for Material TabLayout: a row of tabs (shown as dots) with one selected tab and selection listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Draws each tab as an 8dp white dot, the current one opaque and the rest at 40% alpha, with no
 * text, icon or indicator line. Tab.setText only sets the dot's content description, whereas
 * Material shows the text in the tab.
 */
public class TabLayout extends LinearLayout {
    /** Tab selection listener. */
    public interface BaseOnTabSelectedListener {
        void onTabSelected(Tab tab);
        void onTabUnselected(Tab tab);
        void onTabReselected(Tab tab);
    }

    public static class Tab {
        TabLayout parent;
        View view;
        int position = -1;
        CharSequence text;

        public int getPosition() { return position; }
        public CharSequence getText() { return text; }
        public Tab setText(CharSequence text) { this.text = text; if (view != null) view.setContentDescription(text); return this; }
        public boolean isSelected() { return parent != null && parent.selected == this; }
        public void select() { if (parent != null) parent.selectTab(this); }
    }

    public final ArrayList<BaseOnTabSelectedListener> selectedListeners = new ArrayList<>();
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private int indicatorPosition = -1;

    public TabLayout(Context context) { this(context, null); }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.WHITE);
        tab.view = new View(getContext());
        tab.view.setBackground(dot);
        tab.view.setOnClickListener(v -> selectTab(tab));
        return tab;
    }

    public void addTab(Tab tab) { addTab(tab, tabs.isEmpty()); }

    /**
     * Unlike Material, which throws when a tab belongs to a different TabLayout, this accepts any
     * tab without checking where it came from.
     */
    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.setMargins(size / 2, 0, size / 2, 0);
        addView(tab.view, lp);
        if (setSelected) selectTab(tab); else updateDots();
    }

    public void removeAllTabs() {
        removeAllViews();
        for (Tab t : tabs) t.parent = null;
        tabs.clear();
        selected = null;
        indicatorPosition = -1;
    }

    public int getTabCount() { return tabs.size(); }
    public Tab getTabAt(int index) { return index >= 0 && index < tabs.size() ? tabs.get(index) : null; }
    public int getSelectedTabPosition() { return selected == null ? -1 : selected.position; }

    /** Selects the tab and tells the listeners (reselected when it already was the selected tab). */
    public void selectTab(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            if (tab != null) for (int i = selectedListeners.size() - 1; i >= 0; i--) selectedListeners.get(i).onTabReselected(tab);
            return;
        }
        selected = tab;
        indicatorPosition = tab == null ? -1 : tab.position;
        updateDots();
        if (old != null) for (int i = selectedListeners.size() - 1; i >= 0; i--) selectedListeners.get(i).onTabUnselected(old);
        if (tab != null) for (int i = selectedListeners.size() - 1; i >= 0; i--) selectedListeners.get(i).onTabSelected(tab);
    }

    /** Moves the indicator to position + offset (as the pager scrolls) without selecting a tab. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedTabView, boolean updateIndicatorPosition, boolean updateSelection) {
        int target = Math.round(position + positionOffset);
        if (target < 0 || target >= tabs.size()) return;
        if (updateIndicatorPosition || updateSelectedTabView) indicatorPosition = target;
        if (updateSelection) selected = tabs.get(target);
        updateDots();
    }

    private void updateDots() {
        int current = indicatorPosition >= 0 ? indicatorPosition : getSelectedTabPosition();
        for (Tab t : tabs) {
            t.view.setSelected(t.position == current);
            t.view.setAlpha(t.position == current ? 1f : 0.4f);
        }
    }
}
