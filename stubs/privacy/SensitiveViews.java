// Stand-in for the Facebook SDK's sensitive-view check (renamed package): password fields are sensitive.
package privacy;

import android.view.View;
import android.widget.TextView;

/**
 * Only password fields count; the SDK also flags email, phone and card fields.
 */
public class SensitiveViews {
    public static boolean isSensitive(View view) {
        if (!(view instanceof TextView)) return false;
        int type = ((TextView) view).getInputType();
        int variation = type & android.text.InputType.TYPE_MASK_VARIATION;
        return variation == android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == android.text.InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
            || variation == android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD || ((type & android.text.InputType.TYPE_MASK_CLASS) == android.text.InputType.TYPE_CLASS_NUMBER && variation == android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }
}
