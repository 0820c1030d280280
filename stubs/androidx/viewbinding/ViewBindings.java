// Stand-in for AndroidX ViewBindings.findChildViewById: finds the id among the root's children and their descendants.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
    private ViewBindings() {}

    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T v = group.getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }
}
