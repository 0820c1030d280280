/*
 * Pairs a TabLayout with a ViewPager2, both set once by the constructor; MainScreenBinding holds
 * one of these as its tabsPanel.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public TabsBinding(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
