// Stand-in for Play services basement: platform version checks.
package com.google.android.gms.common.util;

import android.os.Build;

public final class PlatformVersion {
    public static boolean isAtLeastQ() { return Build.VERSION.SDK_INT >= 29; }
}
