// Stand-in for Material TextInputLayout: a frame around its EditText with an error line below it.
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    /** Listener type the library hands to text field parts; it declares no members. */
    public interface e_2 {}

    /** The frame that holds the EditText. */
    public final FrameLayout d;
    private final TextView errorView;
    private EditText editText;
    private boolean errorEnabled;

    public TextInputLayout(Context context) { this(context, null); }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        d = new FrameLayout(context);
        addView(d, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        errorView = new TextView(context);
        errorView.setTextColor(Color.RED);
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** An EditText child goes into the input frame. */
    @Override public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            editText = (EditText) child;
            d.addView(child, new FrameLayout.LayoutParams(params.width, params.height));
        } else {
            super.addView(child, index, params);
        }
    }

    public EditText getEditText() { return editText; }
    public boolean isErrorEnabled() { return errorEnabled; }

    public void setErrorEnabled(boolean enabled) {
        errorEnabled = enabled;
        if (!enabled) { errorView.setText(null); errorView.setVisibility(GONE); }
    }

    /** Shows the error text under the field (turning errors on); null or empty hides it. */
    public void setError(CharSequence error) {
        boolean show = error != null && error.length() > 0;
        if (show) errorEnabled = true;
        errorView.setText(show ? error : null);
        errorView.setVisibility(show ? VISIBLE : GONE);
    }

    public CharSequence getError() { return errorView.getVisibility() == VISIBLE ? errorView.getText() : null; }
}
