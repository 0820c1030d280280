package app.render;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.google.ar.core.Frame;

import java.nio.FloatBuffer;

/**
 * Draws the camera image over the whole screen. ArRulerSurface makes the external texture the
 * session writes into, fills the buffers and links the program.
 */
public final class BackgroundRenderer {

  /** Full-screen quad as a triangle strip, xyz per corner. */
  public static final float[] QUAD_COORDS = new float[] {
      -1.0f, -1.0f, 0.0f,
      -1.0f, +1.0f, 0.0f,
      +1.0f, -1.0f, 0.0f,
      +1.0f, +1.0f, 0.0f,
  };

  /** Camera image coordinates of the quad corners, in QUAD_COORDS order. */
  public static final float[] QUAD_TEXCOORDS = new float[] {
      0.0f, 1.0f,
      0.0f, 0.0f,
      1.0f, 1.0f,
      1.0f, 0.0f,
  };

  public int textureId = -1;
  public FloatBuffer quadVertices, quadTexCoord, quadTexCoordTransformed;
  public int quadProgram, quadPositionAttrib, quadTexCoordAttrib;

  /**
   * Draws the frame's camera image behind everything else, without depth. A frame with timestamp 0
   * has no image yet and draws nothing. The image coordinates are used as they are (no display
   * rotation is applied to them).
   */
  public void onDrawFrame(Frame frame) {
    if (frame.getTimestamp() == 0) {
      return;
    }
    // Depth test and depth writes are off, so the camera image never hides what is drawn after it.
    GLES20.glDisable(GLES20.GL_DEPTH_TEST);
    GLES20.glDepthMask(false);
    // The camera texture is external, so it binds to GL_TEXTURE_EXTERNAL_OES rather than
    // GL_TEXTURE_2D.
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
    GLES20.glUseProgram(quadProgram);
    GLES20.glVertexAttribPointer(quadPositionAttrib, 3, GLES20.GL_FLOAT, false, 0, quadVertices);
    GLES20.glVertexAttribPointer(quadTexCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, quadTexCoord);
    GLES20.glEnableVertexAttribArray(quadPositionAttrib);
    GLES20.glEnableVertexAttribArray(quadTexCoordAttrib);
    // The four corners as a strip make two triangles that cover the screen.
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    GLES20.glDisableVertexAttribArray(quadPositionAttrib);
    GLES20.glDisableVertexAttribArray(quadTexCoordAttrib);
    // Depth state goes back on for the renderers drawn after this one.
    GLES20.glDepthMask(true);
    GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    GlUtil.checkGlError("a", "Draw");
  }
}
