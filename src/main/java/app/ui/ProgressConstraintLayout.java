/*
 * Provides a constraint helper view that reads two boolean style attributes and collects views
 * from its parent whenever progress is set. setProgress stores the value first. It then either
 * resolves ids through the parent ConstraintLayout or walks the parent's plain children.
 */
package app.ui;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.Styleable;

public final class ProgressConstraintLayout
        extends androidx.constraintlayout.widget.c_2
        implements BillingCallback.ProgressHelper {

    public float progress;

    public boolean enabledFlag;

    public boolean wantsBoolean = false;

    public View[] progressViews;

    protected ProgressConstraintLayout() {
        super(null);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public final void h(AttributeSet attrs) {
        // Calls super first so that base attribute parsing happens before this step; a null
        // attribute set leaves both flags at their current values.
        super.h(attrs);

        if (attrs == null) return;

        TypedArray styled =
                getContext().obtainStyledAttributes(attrs, Styleable.progressHelper);
        int count = styled.getIndexCount();

        for (int i = 0; i < count; ++i) {
            int index = styled.getIndex(i);

            // Indexes are positions inside Styleable.progressHelper: 0 sets wantsBoolean and 1
            // sets enabledFlag, and each keeps its current value when the attribute is absent.
            if (index == 0) {
                wantsBoolean = styled.getBoolean(index, wantsBoolean);
            } else if (index == 1) {
                enabledFlag = styled.getBoolean(index, enabledFlag);
            }
        }
        // Recycling returns the TypedArray to the shared pool, so it must not be read after this
        // line.
        styled.recycle();
    }


    public void setProgress(float progress) {
        this.progress = progress;

        if (b > 0) {
            // The cast assumes a ConstraintLayout parent; any other parent throws
            // ClassCastException.
            ConstraintLayout parent = (ConstraintLayout) getParent();

            // g is reused when its length already equals b and is reallocated otherwise, so
            // repeated updates avoid new arrays.
            if (g == null || g.length != b) {
                g = new View[b];
            }

            for (int i = 0; i < b; ++i) {
                int id = a[i];
                g[i] = parent.a.get(id);
            }

            progressViews = g;

            for (int i = 0; i < b; ++i) {
                View view = progressViews[i];
            }
        } else {
            ViewGroup parent = (ViewGroup) getParent();
            int count = parent.getChildCount();

            for (int i = 0; i < count; ++i) {
                View child = parent.getChildAt(i);
                if (!(child instanceof ProgressConstraintLayout)) {

                }
            }
        }
    }
}
