package app.render;

public final class Theme {

  public static final float[] whiteColor = new float[] { 1f, 1f, 1f, 1f };
  /**
   * Accent colour as 0..1 floats; the same RGB as 0xFFEFAA1D in TextLabel.
   */
  public static final float[] accentColor = new float[] { 239f / 255f, 170f / 255f, 29f / 255f, 1f };
  public static final float[] accentColorFaded = new float[] { 239f / 255f, 170f / 255f, 29f / 255f, 0.8f };
  public static final float[] darkColor = new float[] { 32f / 255f, 31f / 255f, 33f / 255f, 0.2f };
  /** Fill of measured areas, circles and box faces: the translucent dark colour. */
  public static float[] fillColor = darkColor;

  /** The active AR tool, which is also the measure mode: 0 line with height guide, 1 distance from the camera, 2 rectangle, 3 angle, 4 path, 5 polygon, 6 circle, 7 box, 8 cylinder. */
  public static int pressCount = 0;
  /** The AR unit: 0 mm, 1 cm, 2 m, 3 in, 4 ft, 5 yd. */
  public static int unitIndex = 0;
  /** Circle input mode: 0 = centre then rim, 1 = the two ends of a diameter. */
  public static int circleInputMode = 0;
  /** The on-screen ruler's unit: 0 mm, 1 cm, 2 in; the protractor's: 3 degrees, 4 radians. */
  public static int rulerUnitMode = 0;

  public static float protractorAngle = 60;

}
