/*
 * Holds what is needed to draw one textured square: a bitmap, program and attribute handles,
 * texture name, model matrix and buffers, plus shared constants for the square's corners and
 * texture coordinates.
 */
package app.render;

import android.graphics.Bitmap;

import java.nio.FloatBuffer;

public final class Sprite {

  public int originX, originY;
  public int width, height;
  public int angle;
  public Bitmap bitmap;

  public int program, positionAttrib, texCoordAttrib, mvpHandle, textureUnitHandle;

  public final int[] textureIds = new int[1];

  public final float[] modelMatrix = new float[16];

  public FloatBuffer vertexBuffer;
  public FloatBuffer texCoordBuffer;


  public static final float[] QUAD_TEX_COORDS =
      new float[] {
           0.f, 1.f,
           1.f, 1.f,
           1.f, 0.f,
           0.f, 1.f,
           1.f, 0.f,
           0.f, 0.f
      };

  /**
   * Two triangles covering a 0.12-wide square on the y = 0 plane.
   */
  public static final float[] QUAD_VERTICES =
      new float[] {
          -.06f, 0.f, -.06f,
          .06f, 0.f, -.06f,
          .06f, 0.f, .06f,
          -.06f, 0.f, -.06f,
          .06f, 0.f, .06f,
          -.06f, 0.f, .06f
      };



}
