// Stand-in for Material's dropdown end icon of a text field (under the package name the app uses): the arrow turns while the popup shows.
package textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownIconDelegate {
    public final AutoCompleteTextView autoCompleteTextView;
    public final View icon;
    public boolean popupShowing;

    public DropdownIconDelegate(AutoCompleteTextView autoCompleteTextView, View icon) {
        this.autoCompleteTextView = autoCompleteTextView;
        this.icon = icon;
    }

    public void updateIconState(boolean showing) {
        icon.setActivated(showing);
        icon.setRotation(showing ? 180f : 0f);
    }
}
