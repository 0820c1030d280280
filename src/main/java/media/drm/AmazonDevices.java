/*
 * Checks once, at class load, whether the device reports one fixed manufacturer string together
 * with one of two model codes.
 */
package media.drm;

import android.os.Build;

import decoder.CryptoConfig;

public final class AmazonDevices implements CryptoConfig {

  public static final boolean isAmazonFireTv =
      "Amazon".equals(Build.MANUFACTURER)
          && ("AFTM".equals(Build.MODEL) || "AFTB".equals(Build.MODEL));

}
