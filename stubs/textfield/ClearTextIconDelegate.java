// Stand-in for Material's clear-text end icon of a text field (under the package name the app uses): fades and scales the icon in or out.
package textfield;

import android.view.View;

public class ClearTextIconDelegate {
    public final View icon;

    public ClearTextIconDelegate(View icon) { this.icon = icon; }

    public void animateIcon(boolean show) {
        icon.animate().cancel();
        if (show) icon.setVisibility(View.VISIBLE);
        float to = show ? 1f : 0.8f;
        icon.animate().alpha(show ? 1f : 0f).scaleX(to).scaleY(to)
                .withEndAction(() -> icon.setVisibility(show ? View.VISIBLE : View.GONE)).start();
    }
}
