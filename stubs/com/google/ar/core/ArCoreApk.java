// Stand-in for ARCore's ArCoreApk: this device reports ARCore supported and installed.
package com.google.ar.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.function.Consumer;

/**
 * Reports every device as SUPPORTED_INSTALLED without checking it, so requestInstall never shows
 * ARCore's install prompt and always returns INSTALLED.
 */
public class ArCoreApk {
    public enum Availability {
        UNKNOWN_CHECKING, UNSUPPORTED_DEVICE_NOT_CAPABLE, SUPPORTED_NOT_INSTALLED, SUPPORTED_APK_TOO_OLD, SUPPORTED_INSTALLED;
        public boolean isSupported() { return name().startsWith("SUPPORTED"); }
        public boolean isUnsupported() { return name().startsWith("UNSUPPORTED"); }
        public boolean isTransient() { return this == UNKNOWN_CHECKING; }
    }

    public enum InstallStatus { INSTALLED, INSTALL_REQUESTED }

    private static final ArCoreApk INSTANCE = new ArCoreApk();

    public static ArCoreApk getInstance() { return INSTANCE; }

    public Availability checkAvailability(Context context) { return Availability.SUPPORTED_INSTALLED; }

    /** Delivers the result on the main thread, as a later message. */
    public void checkAvailabilityAsync(Context context, Consumer<Availability> callback) {
        Availability a = checkAvailability(context);
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(a));
    }

    public InstallStatus requestInstall(Activity activity, boolean userRequestedInstall) {
        return checkAvailability(activity) == Availability.SUPPORTED_INSTALLED ? InstallStatus.INSTALLED : InstallStatus.INSTALL_REQUESTED;
    }
}
