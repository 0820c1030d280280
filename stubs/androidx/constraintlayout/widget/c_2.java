// Stand-in for AndroidX ConstraintHelper (obfuscated form): an invisible child of a ConstraintLayout that refers to sibling views by id.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.util.Arrays;

public abstract class c_2 extends View {
    /** The referenced view ids. */
    public int[] a = new int[32];
    /** How many of them are in use. */
    public int b;
    /** The referenced views, filled by callers. */
    public View[] g;

    public c_2(Context context) {
        super(context);
        h(null);
    }

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        h(attrs);
    }

    /** Reads the comma-separated id names of constraint_referenced_ids from the layout. */
    public void h(AttributeSet attrs) {
        if (attrs == null || getContext() == null) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!"constraint_referenced_ids".equals(attrs.getAttributeName(i))) continue;
            String value = attrs.getAttributeValue(i);
            if (value == null) return;
            for (String name : value.split(",")) {
                name = name.trim();
                if (name.isEmpty()) continue;
                int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
                if (id != 0) addId(id);
            }
        }
    }

    private void addId(int id) {
        if (b + 1 > a.length) a = Arrays.copyOf(a, a.length * 2);
        a[b++] = id;
    }

    /** Called by the parent before it lays out its children. */
    public void updatePreLayout(ConstraintLayout container) {}

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { setMeasuredDimension(0, 0); }
}
