// Stand-in for the Facebook SDK's view hierarchy helper (renamed package).
package viewscan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class ViewHierarchy {
    public static List<View> getChildViews(View view) {
        ArrayList<View> out = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Also adds deeper descendants, unlike the Facebook SDK, which returns direct
            // children.
            for (int i = 0; i < group.getChildCount(); i++) { View child = group.getChildAt(i); out.add(child); out.addAll(getChildViews(child)); }
        }
        return out;
    }
    public static String getTextOfView(View view) {
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        return text == null ? "" : text.toString();
    }
}
