package app.render;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class ShapeRenderer {

  public final float[] mvpMatrix = new float[16];

  public FloatBuffer vertexBuffer;

  public int program, positionHandle, colorHandle, mvpHandle;

  /**
   * startVert must hold at least three floats; only the first three fit the 12-byte buffer and a
   * longer array makes put overflow.
   */
  public void setGeometry(float[] startVert, float[] viewMatrix, float[] projectionMatrix){
    // The view matrix is applied first, then the projection.
    Matrix.multiplyMM(this.mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
    // vertex buf:
    ByteBuffer bb = ByteBuffer.allocateDirect(12); // three floats, 4 bytes each
    bb.order(ByteOrder.nativeOrder());
    vertexBuffer = bb.asFloatBuffer();
    vertexBuffer.put(startVert);
    vertexBuffer.position(0);
  }

  public void draw(int color) {
    GlUtil.checkGlError("h", "Before draw");
    // 0 draws white; any other value draws the accent colour.
    float[] colorToUse = color == 0 ? Theme.whiteColor : Theme.accentColor;
    GLES20.glUseProgram(program);

    GLES20.glUniformMatrix4fv(mvpHandle, 1, false, mvpMatrix, 0);

    GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
    GLES20.glEnableVertexAttribArray(positionHandle);

    // Set the color.
    GLES20.glUniform4fv(colorHandle, 1, colorToUse, 0);

    // Enable blending.
    GLES20.glEnable(GLES20.GL_BLEND);
    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

    // Draw the point with the updated mvp matrix.
    GLES20.glDrawArrays(GLES20.GL_POINTS, 0, 1);

    // Clean up
    GLES20.glDisableVertexAttribArray(positionHandle);
  }
}
