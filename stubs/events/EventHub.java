// Stand-in for the bottom-navigation reselect listener as the app names it (EventHub.Listener is NavigationBarView.OnItemReselectedListener): reselecting the current item does nothing.
package events;

import android.view.MenuItem;
import com.google.android.material.navigation.NavigationBarView;

public final class EventHub {
    private EventHub() {}

    public interface Listener extends NavigationBarView.OnItemReselectedListener {
        @Override
        default void onNavigationItemReselected(MenuItem item) {}
    }
}
