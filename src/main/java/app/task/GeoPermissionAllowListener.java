/*
 * Dialog click listener that keeps a geolocation origin and its WebView permission callback and,
 * on click, forwards both, together with the dialog and the clicked button index, to a static
 * handler.
 */
package app.task;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Ua;

public final class GeoPermissionAllowListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeoPermissionAllowListener(String origin, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Ua.a(this.callback, this.origin, dialogInterface, which);
    }
}
