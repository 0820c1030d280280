// Stand-in for AndroidX AppCompat AlertDialog: the framework AlertDialog, made by a Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context, int themeResId) { super(context, themeResId); }

    /** Collects the dialog's parts; create() builds it. */
    public static class Builder {
        private final Context context;
        private CharSequence title, message, positiveText, negativeText;
        private DialogInterface.OnClickListener positive, negative;
        private DialogInterface.OnCancelListener onCancel;
        private boolean cancelable = true;

        public Builder(Context context) { this.context = context; }

        public Builder setTitle(CharSequence title) { this.title = title; return this; }
        public Builder setMessage(CharSequence message) { this.message = message; return this; }
        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) { onCancel = listener; return this; }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positive = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negative = listener;
            return this;
        }

        public AlertDialog create() {
            // Theme id 0 makes this a framework dialog in the default framework alert theme, not
            // the AppCompat dialog theme the AndroidX AlertDialog applies.
            AlertDialog d = new AlertDialog(context, 0);
            if (title != null) d.setTitle(title);
            if (message != null) d.setMessage(message);
            if (positiveText != null) d.setButton(BUTTON_POSITIVE, positiveText, positive);
            if (negativeText != null) d.setButton(BUTTON_NEGATIVE, negativeText, negative);
            d.setCancelable(cancelable);
            d.setOnCancelListener(onCancel);
            return d;
        }
    }
}
