// Stand-in for Material's date picker dialog (obfuscated name r_2): its calendar/text input toggle and confirm button.
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.CompoundButton;

public class r_2 {
    /** The picker's selection. */
    public interface DateSelector {
        /** True when a complete date selection is made. */
        boolean w();
    }

    /** The confirm button. */
    public View A;
    /** The input mode toggle. */
    public CompoundButton y;
    /** Input mode: 0 calendar, 1 text. */
    public int n;
    private final DateSelector selector;

    public r_2(DateSelector selector, View confirm, CompoundButton toggle) {
        this.selector = selector;
        A = confirm;
        y = toggle;
    }

    public DateSelector b() { return selector; }

    /** Describes what the toggle will switch to. */
    public void f(CompoundButton toggle) {
        toggle.setContentDescription(toggle.isChecked() ? "Switch to calendar input mode" : "Switch to text input mode");
    }

    /** Shows the input for the current mode: the confirm button follows the selection. */
    public void e() { A.setEnabled(selector.w()); }
}
