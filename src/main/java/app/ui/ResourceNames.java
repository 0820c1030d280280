/*
 * Turns a resource id into its entry name; -1 gives "UNKNOWN", and an id that the resources cannot
 * resolve gives "?" plus the number, so id 5 gives "?5".
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;

import media.drm.Strings;

@SuppressLint("LogConditional")
public final class ResourceNames {

    public static String getResourceName(int resourceId, Context context) {
        try {
            return resourceId != -1
                    ? context.getResources().getResourceEntryName(resourceId)
                    : "UNKNOWN";
        } catch (Exception e) {
            return Strings.concatStringInt("?", resourceId);
        }
    }
}
