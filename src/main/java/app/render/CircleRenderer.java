package app.render;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.google.ar.sceneform.math.Vector3;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A circle lying in a plane: filled with Theme.fillColor and edged in the accent colour. ArRulerSurface
 * keeps one per circle or cylinder cap and rebuilds it every frame.
 */
public final class CircleRenderer {

  /**
   * 64 steps give 66 vertices (198 floats), with the centre first.
   */
  static final int SEGMENTS = 64;

  public int program, positionHandle, colorHandle, mvpHandle;

  public final float[] mvpMatrix = new float[16];
  /** The centre, then SEGMENTS + 1 rim points; the last rim point repeats the first. */
  public final float[] vertices = new float[(SEGMENTS + 2) * 3];
  public FloatBuffer vertexBuffer;

  /** Builds the program on the GL thread, from the same shaders as the line renderer. */
  public void init(Context context) {
    int[] handles = linkProgram(context, "c");
    program = handles[0];
    positionHandle = handles[1];
    colorHandle = handles[2];
    mvpHandle = handles[3];
  }

  /**
   * The circle round center that passes through edge, in the plane through center, edge and
   * planePoint. Three points on one line give no plane, and the circle then shrinks to a segment.
   */
  public void buildCircle(float[] viewMatrix, float[] projectionMatrix, float[] center, float[] edge, float[] planePoint) {
    Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
    // u is the radius vector, so the radius equals the centre-to-edge distance. E.g. center 0,
    // edge (0.1,0,0) and planePoint (0,0,0.2) give v = (0,0,0.1): a circle of radius 0.1 in the xz
    // plane.
    Vector3 u = new Vector3(edge[0] - center[0], edge[1] - center[1], edge[2] - center[2]);
    Vector3 w = new Vector3(planePoint[0] - center[0], planePoint[1] - center[1], planePoint[2] - center[2]);
    // v is u turned a quarter turn within the plane, so u cos a + v sin a walks the rim.
    Vector3 v = Vector3.cross(Vector3.cross(u, w), u).normalized().scaled(u.length());
    System.arraycopy(center, 0, vertices, 0, 3);
    // i runs to SEGMENTS inclusive, so the last rim point repeats the first and closes both the
    // fan and the outline.
    for (int i = 0; i <= SEGMENTS; i++) {
      double a = 2 * Math.PI * i / SEGMENTS;
      float c = (float) Math.cos(a), s = (float) Math.sin(a);
      vertices[3 + i * 3] = center[0] + u.x * c + v.x * s;
      vertices[4 + i * 3] = center[1] + u.y * c + v.y * s;
      vertices[5 + i * 3] = center[2] + u.z * c + v.z * s;
    }
    vertexBuffer = toBuffer(vertices, vertexBuffer);
  }

  public void draw() {
    drawFan(program, positionHandle, colorHandle, mvpHandle, mvpMatrix, vertexBuffer, SEGMENTS + 2, Theme.fillColor, Theme.accentColor);
  }

  /** Compiles and links shaders/line.vert and line.frag; returns program, a_Position, u_Color, mvpMatrix. */
  static int[] linkProgram(Context context, String tag) {
    int vertexShader = GlUtil.compileShader(context, tag, "shaders/line.vert", GLES20.GL_VERTEX_SHADER);
    int fragmentShader = GlUtil.compileShader(context, tag, "shaders/line.frag", GLES20.GL_FRAGMENT_SHADER);
    int program = GLES20.glCreateProgram();
    GLES20.glAttachShader(program, vertexShader);
    GLES20.glAttachShader(program, fragmentShader);
    GLES20.glLinkProgram(program);
    // Deleting after linking only marks the shaders; GL frees them once the program is deleted.
    GLES20.glDeleteShader(vertexShader);
    GLES20.glDeleteShader(fragmentShader);
    GlUtil.checkGlError(tag, "Program creation");
    // Callers rely on this order: program, position, colour, matrix.
    return new int[] {program, GLES20.glGetAttribLocation(program, "a_Position"),
        GLES20.glGetUniformLocation(program, "u_Color"), GLES20.glGetUniformLocation(program, "mvpMatrix")};
  }

  static FloatBuffer toBuffer(float[] values, FloatBuffer buffer) {
    // A new direct buffer in native order is made only when none exists or it is too small. At 4
    // bytes per float, 198 floats take 792 bytes.
    if (buffer == null || buffer.capacity() < values.length) {
      buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
    ((Buffer) buffer).position(0);
    buffer.put(values);
    ((Buffer) buffer).position(0);
    return buffer;
  }

  /** Fills the fan of count vertices (centre first), then strokes its rim, the vertices after the centre. */
  static void drawFan(int program, int positionHandle, int colorHandle, int mvpHandle, float[] mvpMatrix, FloatBuffer buffer, int count, float[] fill, float[] rim) {
    // Nothing is drawn before the first build has made a buffer.
    if (buffer == null) {
      return;
    }
    GLES20.glUseProgram(program);
    GLES20.glUniformMatrix4fv(mvpHandle, 1, false, mvpMatrix, 0);
    GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 0, buffer);
    GLES20.glEnableVertexAttribArray(positionHandle);
    // The fill colour's alpha needs blending, and blending stays enabled afterwards.
    GLES20.glEnable(GLES20.GL_BLEND);
    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    GLES20.glUniform4fv(colorHandle, 1, fill, 0);
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, count);
    GLES20.glUniform4fv(colorHandle, 1, rim, 0);
    // Starts after the centre and uses count - 1 points, so the outline is only the rim.
    GLES20.glDrawArrays(GLES20.GL_LINE_STRIP, 1, count - 1);
    GLES20.glDisableVertexAttribArray(positionHandle);
    GlUtil.checkGlError("c", "Draw");
  }
}
