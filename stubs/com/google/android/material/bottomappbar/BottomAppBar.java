// Stand-in for Material BottomAppBar: a bottom bar whose background is a MaterialShapeDrawable in the bar's colour.
package com.google.android.material.bottomappbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomAppBar extends FrameLayout {
    /** Default style resource; none in this stand-in. */
    public static int r0 = 0;

    public BottomAppBar(Context context) { this(context, null); }

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        MaterialShapeDrawable shape = new MaterialShapeDrawable();
        shape.setFillColor(ColorStateList.valueOf(getBackground() instanceof ColorDrawable ? ((ColorDrawable) getBackground()).getColor() : Color.WHITE));
        setBackground(shape);
    }
}
