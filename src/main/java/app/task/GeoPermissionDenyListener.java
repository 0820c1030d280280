/*
 * Dialog click listener holding a geolocation origin and permission callback, forwarded on click
 * to a static handler separate from the one GeoPermissionAllowListener uses, so each button gets
 * its own path.
 */
package app.task;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Ua;

public final class GeoPermissionDenyListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeoPermissionDenyListener(String origin, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Ua.b(this.callback, this.origin, dialogInterface, which);
    }
}
