package helpers;

import app.render.GeometryUtils;

/** Label text of a length behind a prefix such as "P = ", "H = " or "R = ". */
public final class LabelFormatter {

  /** Appends the length in metres, written in the unit with that index, and returns the text. */
  public static String appendValue(double metres, int unit, StringBuilder prefix) {
    // This appends into the caller's builder, so the prefix builder is changed too; pass a fresh
    // one each time.
    return prefix.append(GeometryUtils.formatLength(metres, unit)).toString();
  }
}
