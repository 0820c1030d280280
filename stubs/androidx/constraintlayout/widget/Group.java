// Stand-in for AndroidX constraint Group: its visibility is given to every view it references.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class Group extends c_2 {
    public Group(Context context) { super(context); }
    public Group(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        apply();
    }

    @Override public void updatePreLayout(ConstraintLayout container) { apply(); }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        apply();
    }

    /**
     * Hands referenced views only its visibility, whereas AndroidX Group passes on its elevation
     * as well.
     */
    private void apply() {
        if (!(getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) getParent();
        int visibility = getVisibility();
        for (int i = 0; i < b; i++) {
            View view = parent.findViewById(a[i]);
            if (view == null) view = getRootView().findViewById(a[i]);
            if (view != null && view.getVisibility() != visibility) view.setVisibility(visibility);
        }
    }
}
