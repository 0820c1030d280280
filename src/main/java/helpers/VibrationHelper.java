package helpers;

import android.os.Build;
import android.os.VibrationEffect;

/** The short haptic tick played when the AR cursor snaps onto a point. */
public final class VibrationHelper {

  /** The system tick on API 29 and up; a 10 ms pulse at default strength on API 26 to 28. */
  public static VibrationEffect tickEffect() {
    if (Build.VERSION.SDK_INT >= 29) {
      return VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK);
    }
    // createOneShot exists only from API 26, so callers must check the level before calling this.
    return VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE);
  }
}
