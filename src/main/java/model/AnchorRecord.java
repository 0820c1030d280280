package model;

/**
 * One placed point of an AR measurement: where it is, which tool (mode) made it and its kind, its
 * place within the shape. The kinds per mode are set in ArRulerSurface.onDrawFrame; a point that
 * gets no kind there keeps -1, a middle point of a path or polygon.
 */
public class AnchorRecord {
  /** World position in metres, x, y, z. */
  public float[] points;
  /** The measure mode (Theme.pressCount) the point was placed in. */
  public int mode;
  /**
   * -1 is the default kind, which the class notes above describe.
   */
  public int kind = -1;
  /** Set while the trial limit is passed; the point's labels then read "Locked". */
  public boolean flag;
  /** Placed on an upward-facing plane, so a vertical height guide can start from it. */
  public boolean horizontal;

  public AnchorRecord(float[] points, int mode) {
    this.points = points;
    this.mode = mode;
  }

  /**
   * With this constructor, points stays null; it must be set before a reader takes a position from
   * it.
   */
  public AnchorRecord(int mode) {
    this.mode = mode;
  }

  /**
   * Mode 1 has no predicate here.
   */
  public boolean isDistance() { return mode == 0; }
  public boolean isRectangle() { return mode == 2; }
  public boolean isAngle() { return mode == 3; }
  public boolean isPath() { return mode == 4; }
  public boolean isPolygon() { return mode == 5; }
  public boolean isCircle() { return mode == 6; }
  public boolean isBox() { return mode == 7; }
  public boolean isCylinder() { return mode == 8; }
}
