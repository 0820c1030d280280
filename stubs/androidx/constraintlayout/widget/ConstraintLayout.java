// Stand-in for AndroidX ConstraintLayout: a container that stacks its children, placing each by the sides it is tied to the parent with.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Places children as a FrameLayout rather than solving constraints like AndroidX ConstraintLayout:
 * only sides tied to the parent count, becoming gravity, so values starting with @ or ? and biases
 * are ignored; tied top and bottom plus start alone, for example, gives CENTER_VERTICAL | START.
 */
public class ConstraintLayout extends FrameLayout {
    /** The children by id. */
    public final SparseArray<View> a = new SparseArray<>();

    public ConstraintLayout(Context context) { super(context); }
    public ConstraintLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    @Override public void onViewAdded(View view) {
        super.onViewAdded(view);
        if (view.getId() != View.NO_ID) a.put(view.getId(), view);
    }

    @Override public void onViewRemoved(View view) {
        super.onViewRemoved(view);
        a.remove(view.getId());
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof c_2) ((c_2) child).updatePreLayout(this);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Reads the parent constraints of a child into a gravity: tied on both sides centres it, on one side pulls it there. */
    @Override public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        FrameLayout.LayoutParams lp = super.generateLayoutParams(attrs);
        if (lp.gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY || attrs == null) return lp;
        boolean top = false, bottom = false, start = false, end = false;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name == null || !name.startsWith("layout_constraint") || !name.endsWith("Of")) continue;
            String value = attrs.getAttributeValue(i);
            boolean parent = value != null && !value.startsWith("@") && !value.startsWith("?");
            if (!parent) continue;
            if (name.startsWith("layout_constraintTop_toTop")) top = true;
            else if (name.startsWith("layout_constraintBottom_toBottom")) bottom = true;
            else if (name.startsWith("layout_constraintStart_toStart") || name.startsWith("layout_constraintLeft_toLeft")) start = true;
            else if (name.startsWith("layout_constraintEnd_toEnd") || name.startsWith("layout_constraintRight_toRight")) end = true;
        }
        int v = top && bottom ? Gravity.CENTER_VERTICAL : bottom ? Gravity.BOTTOM : Gravity.TOP;
        int h = start && end ? Gravity.CENTER_HORIZONTAL : end ? Gravity.END : Gravity.START;
        lp.gravity = v | h;
        return lp;
    }

    @Override protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof FrameLayout.LayoutParams; }
}
