// Stand-in for Material NavigationBarView: a row of menu items (from the layout's "menu" attribute) with selection and reselection listeners.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

/**
 * Shows only one icon per menu item, with no label, and builds these views once in the constructor
 * from the layout's menu attribute. Unlike Material, it sets no limit on the item count, and items
 * added to getMenu() later get no view.
 */
public class NavigationBarView extends LinearLayout {
    public interface OnItemSelectedListener { boolean onNavigationItemSelected(MenuItem item); }
    public interface OnItemReselectedListener { void onNavigationItemReselected(MenuItem item); }

    private final Menu menu;
    private OnItemSelectedListener selectedListener;
    private OnItemReselectedListener reselectedListener;
    /**
     * Starts as null, so icons keep their own colours until a tint is set, whereas Material's bar
     * starts with a tint from the theme.
     */
    private ColorStateList itemIconTintList;
    private int selectedItemId = NO_ID;

    public NavigationBarView(Context context) { this(context, null); }

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            ImageView view = new ImageView(context);
            view.setImageDrawable(item.getIcon());
            view.setContentDescription(item.getTitle());
            view.setOnClickListener(v -> setSelectedItemId(item.getItemId()));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (menu.size() > 0) { selectedItemId = menu.getItem(0).getItemId(); refresh(); }
    }

    public Menu getMenu() { return menu; }
    public int getSelectedItemId() { return selectedItemId; }
    public void setOnItemSelectedListener(OnItemSelectedListener l) { selectedListener = l; }
    public void setOnItemReselectedListener(OnItemReselectedListener l) { reselectedListener = l; }
    public ColorStateList getItemIconTintList() { return itemIconTintList; }
    public void setItemIconTintList(ColorStateList tint) { itemIconTintList = tint; refresh(); }

    /** Selects the item as a tap would: the reselect listener for the current item, else the select listener may veto. */
    public void setSelectedItemId(int id) {
        MenuItem item = menu.findItem(id);
        if (item == null) return;
        if (id == selectedItemId && reselectedListener != null) { reselectedListener.onNavigationItemReselected(item); return; }
        if (selectedListener != null && !selectedListener.onNavigationItemSelected(item)) return;
        selectedItemId = id;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < menu.size() && i < getChildCount(); i++) {
            MenuItem item = menu.getItem(i);
            item.setCheckable(true).setChecked(item.getItemId() == selectedItemId);
            ImageView view = (ImageView) getChildAt(i);
            view.setSelected(item.isChecked());
            view.setImageTintList(itemIconTintList);
        }
    }
}
