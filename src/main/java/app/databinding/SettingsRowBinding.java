/*
 * Holds the parts of one settings row, including a platform Switch and three plain Views. All six
 * fields are set once by the constructor, and the class has no root accessor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SettingsRowBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View rowBackground;

  @NonNull
  public final View separator;

  /**
   * This is android.widget.Switch, not the AndroidX SwitchCompat; its checked state is read and
   * set on this field.
   */
  @NonNull
  public final Switch toggle;

  @NonNull
  public final TextView rowLabel;

  public SettingsRowBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull View rowBackground, @NonNull View separator,
      @NonNull Switch toggle, @NonNull TextView rowLabel) {
    this.divider = divider;
    this.icon = icon;
    this.rowBackground = rowBackground;
    this.separator = separator;
    this.toggle = toggle;
    this.rowLabel = rowLabel;
  }

}
