package arhelpers;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.WindowManager;

/**
 * Tracks the viewport size and display rotation that the AR session must be told about. The
 * surface registers it as a display listener while resumed; a display change or a new surface
 * size sets viewportChanged, and the next frame passes the geometry to the session.
 */
public final class DisplayRotationHelper implements DisplayManager.DisplayListener {
  public final Context context;
  public final Display display;
  public boolean viewportChanged;
  public int viewportWidth;
  public int viewportHeight;

  public DisplayRotationHelper(Context context) {
    this.context = context;
    // The default display gives the rotation the session is told about.
    this.display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
  }

  @Override
  public void onDisplayAdded(int displayId) {
  }

  @Override
  public void onDisplayRemoved(int displayId) {
  }

  @Override
  public void onDisplayChanged(int displayId) {
    // Only flags the change for the next frame; any display id sets it, not just this one.
    viewportChanged = true;
  }
}
