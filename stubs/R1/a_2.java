// Stand-in for AndroidX ViewBindings.findChildViewById (obfuscated name): finds the id among the root's children and their descendants.
package R1;

import android.view.View;
import android.view.ViewGroup;

public final class a_2 {
    private a_2() {}

    public static View a(int id, View root) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }
}
