// Stand-in for Material TextInputLayout: a layout whose frame (d) holds the input field.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    /** Listener type the library hands to text field parts; it declares no members. */
    public interface e_2 {}

    /** The frame that holds the input field. */
    public final FrameLayout d;

    public TextInputLayout(Context context) {
        super(context);
        d = new FrameLayout(context);
        addView(d, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
