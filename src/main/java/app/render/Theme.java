package app.render;

public final class Theme {

  public static final float[] whiteColor = new float[] { 1f, 1f, 1f, 1f };
  /**
   * Accent colour as 0..1 floats; the same RGB as 0xFFEFAA1D in TextLabel.
   */
  public static final float[] accentColor = new float[] { 239f / 255f, 170f / 255f, 29f / 255f, 1f };
  public static final float[] accentColorFaded = new float[] { 239f / 255f, 170f / 255f, 29f / 255f, 0.8f };
  public static final float[] darkColor = new float[] { 32f / 255f, 31f / 255f, 33f / 255f, 0.2f };

  public static int pressCount = 0;
  public static int releaseCount = 0;
  public static int frameCount = 0;
  public static int sequenceCount = 0;

  public static float fieldOfView = 60;

}
