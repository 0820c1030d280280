package mathutil;

/** Small arithmetic steps of the AR distance sums. */
public final class MathUtils {

  /** sum + (a - b)², one term of a squared distance; e.g. (3, 1, 5) gives 9. */
  public static float addSquaredDifference(float a, float b, float sum) {
    float d = a - b;
    // Chaining this over x, y and z from 0 gives the squared distance; its square root is the
    // distance in metres.
    return sum + d * d;
  }
}
