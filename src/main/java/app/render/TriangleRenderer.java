package app.render;

import java.nio.FloatBuffer;

/**
 * State of the filled triangle that ArRulerSurface.drawTriangleFace draws for areas: the program
 * handles, the three corners and the fill colour.
 */
public final class TriangleRenderer {

  public int program, positionHandle, colorHandle, mvpMatrixHandle;

  public final float[] mvpMatrix = new float[16];
  /** Three corners of xyz. */
  public final float[] vertices = new float[9];
  public FloatBuffer vertexBuffer;
  /**
   * This is the same array as Theme.fillColor, not a copy; writing into it changes that colour
   * everywhere.
   */
  public float[] color = Theme.fillColor;
}
