package app.render;

import com.google.ar.sceneform.math.Vector3;

/**
 * Measuring maths and the text of the AR labels. Values come in metres (the ARCore unit) and are
 * shown in the unit chosen by index: 0 mm, 1 cm, 2 m, 3 in, 4 ft, 5 yd (any other index shows mm).
 */
public final class GeometryUtils {

  /**
   * 2x2 matrix, row-major, that turns a screen direction (x, y) a quarter turn counter-clockwise,
   * to (-y, x).
   */
  public static final float[] ORIENTATION_VECTOR = new float[] {0f, -1f, 1f, 0f};

  public static final String[] UNIT_NAMES = {"mm", "cm", "m", "in", "ft", "yd"};
  /** How many of each unit make one metre. */
  static final double[] PER_METRE = {1000.0, 100.0, 1.0, 1 / 0.0254, 1 / 0.3048, 1 / 0.9144};

  /** Two decimals, then the unit name with the power sign; e.g. 1.5 at power 2 in cm gives "15000.00 cm²". */
  static String format(double value, int unit, int power, String powerSign) {
    int index = unit >= 0 && unit < UNIT_NAMES.length ? unit : 0;
    // The factor is raised to the power, e.g. cm² uses 100² = 10000. The default locale picks the
    // decimal separator, so some devices show a comma.
    return String.format("%.2f %s%s", value * Math.pow(PER_METRE[index], power), UNIT_NAMES[index], powerSign);
  }

  /** A length, e.g. 1.234 m in cm gives "123.40 cm". */
  public static String formatLength(double metres, int unit) {
    return format(metres, unit, 1, "");
  }

  /** An area label, e.g. 0.5 m² in m gives "A = 0.50 m²". */
  public static String formatArea(double squareMetres, int unit) {
    return "A = " + format(squareMetres, unit, 2, "\u00b2");
  }

  /** A volume label, e.g. 0.25 m³ in m gives "V = 0.25 m³". */
  public static String formatVolume(double cubicMetres, int unit) {
    return "V = " + format(cubicMetres, unit, 3, "\u00b3");
  }

  /** Angle between two directions in radians, 0 to π; 0 when either is the zero vector. */
  public static double angleBetween(Vector3 a, Vector3 b) {
    double lengths = (double) a.length() * b.length();
    if (lengths == 0) {
      return 0;
    }
    // Clamped because rounding can push the cosine just past ±1, where acos gives NaN.
    return Math.acos(Math.max(-1.0, Math.min(1.0, Vector3.dot(a, b) / lengths)));
  }

  /** The angle between two arms in degrees with one decimal, e.g. "90.0°". */
  public static String formatAngle(Vector3 a, Vector3 b) {
    return String.format("%.1f\u00b0", Math.toDegrees(angleBetween(a, b)));
  }

  /**
   * Distance from p to the infinite line through a and b; the distance to a when a and b are the
   * same point.
   */
  public static double pointToLineDistance(float[] p, float[] a, float[] b) {
    Vector3 line = new Vector3(b[0] - a[0], b[1] - a[1], b[2] - a[2]);
    Vector3 toPoint = new Vector3(p[0] - a[0], p[1] - a[1], p[2] - a[2]);
    if (line.length() == 0) {
      return toPoint.length();
    }
    // |line × toPoint| is |line| times the distance. E.g. a (0,0,0), b (2,0,0) and p (1,3,0) give
    // 6 / 2 = 3.
    return Vector3.cross(line, toPoint).length() / line.length();
  }

  /** The 2D vector scaled to length 1; a zero vector comes back as zeros. */
  public static float[] normalize2D(float[] v) {
    float length = (float) Math.sqrt(v[0] * v[0] + v[1] * v[1]);
    // E.g. (3, 4) becomes (0.6, 0.8).
    return length == 0 ? new float[] {0f, 0f} : new float[] {v[0] / length, v[1] / length};
  }
}
