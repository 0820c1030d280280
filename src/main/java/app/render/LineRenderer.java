package app.render;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

/**
 * Draws one straight segment between two world points. ArRulerSurface links the program and reads
 * the handles; updateLine sets the ends and draw picks the colour and width by line type.
 */
public final class LineRenderer {

  public int program, positionHandle, colorHandle, mvpHandle;

  /** Width in pixels; ArRulerSurface thins it on screens narrower than 1080 pixels. */
  public float lineWidth = 8f;

  public final float[] mvpMatrix = new float[16];
  public final float[] vertices = new float[6];
  public FloatBuffer vertexBuffer;

  public void updateLine(float[] viewMatrix, float[] projectionMatrix, float[] start, float[] end) {
    // No model matrix is used: the ends are already in world coordinates.
    Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
    System.arraycopy(start, 0, vertices, 0, 3);
    System.arraycopy(end, 0, vertices, 3, 3);
    vertexBuffer = CircleRenderer.toBuffer(vertices, vertexBuffer);
  }

  /**
   * Type 0 is the white line running to the cursor; 13 (long guide rays) and 14 (side edges of
   * boxes and cylinders) are faded and half as wide; any other type is a measured edge in the
   * accent colour.
   */
  public void draw(int lineType) {
    GlUtil.checkGlError("d", "Before draw");
    float[] color = lineType == 0 ? Theme.whiteColor : lineType == 13 || lineType == 14 ? Theme.accentColorFaded : Theme.accentColor;
    GLES20.glUseProgram(program);
    GLES20.glUniformMatrix4fv(mvpHandle, 1, false, mvpMatrix, 0);
    GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
    GLES20.glEnableVertexAttribArray(positionHandle);
    GLES20.glUniform4fv(colorHandle, 1, color, 0);
    // E.g. width 8 draws guides at 4. Drivers clamp the width to their supported line width range,
    // which may be only 1.
    GLES20.glLineWidth(lineType == 13 || lineType == 14 ? lineWidth / 2f : lineWidth);
    // Blending lets the faded colour's alpha show, and it stays on after the draw.
    GLES20.glEnable(GLES20.GL_BLEND);
    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    // Two vertices, one segment.
    GLES20.glDrawArrays(GLES20.GL_LINES, 0, 2);
    GLES20.glDisableVertexAttribArray(positionHandle);
  }
}
