package app.render;

import android.content.Context;
import android.opengl.Matrix;

import com.google.ar.sceneform.math.Vector3;

import java.nio.FloatBuffer;

/**
 * The filled sector that marks an angle at its vertex, between the two arms. Its radius grows with
 * the camera distance so it stays visible from afar.
 */
public final class ArcFillRenderer {

  /**
   * 32 steps give 34 vertices (102 floats), with the vertex as the fan centre.
   */
  static final int SEGMENTS = 32;

  public int program, positionHandle, colorHandle, mvpHandle;

  public final float[] mvpMatrix = new float[16];
  /** The vertex, then SEGMENTS + 1 points along the arc from the first arm to the second. */
  public final float[] vertices = new float[(SEGMENTS + 2) * 3];
  public FloatBuffer vertexBuffer;

  public void init(Context context) {
    // Shares the line shaders and the handle order with CircleRenderer.
    int[] handles = CircleRenderer.linkProgram(context, "b");
    program = handles[0];
    positionHandle = handles[1];
    colorHandle = handles[2];
    mvpHandle = handles[3];
  }

  /**
   * Sector at vertex from the direction of start to the direction of end. The radius is 0.02 per
   * unit of camera distance (at least 0.02), and never longer than the shorter arm.
   */
  public void buildArc(float[] viewMatrix, float[] projectionMatrix, float[] start, float[] vertex, float[] end, float[] cameraPos) {
    Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
    Vector3 armA = new Vector3(start[0] - vertex[0], start[1] - vertex[1], start[2] - vertex[2]);
    Vector3 armB = new Vector3(end[0] - vertex[0], end[1] - vertex[1], end[2] - vertex[2]);
    Vector3 a = armA.normalized();
    Vector3 b = armB.normalized();
    double angle = GeometryUtils.angleBetween(armA, armB);
    // The part of b at right angles to a: a cos t + c sin t turns from a towards b.
    Vector3 c = Vector3.subtract(b, a.scaled(Vector3.dot(a, b))).normalized();
    float distance = new Vector3(cameraPos[0] - vertex[0], cameraPos[1] - vertex[1], cameraPos[2] - vertex[2]).length();
    // E.g. a camera 3 m away gives 0.06, and within 1 m the radius stays 0.02. A 0.04 arm caps a
    // 0.06 radius to 0.04.
    float radius = Math.min(0.02f * Math.max(1f, distance), Math.min(armA.length(), armB.length()));
    System.arraycopy(vertex, 0, vertices, 0, 3);
    for (int i = 0; i <= SEGMENTS; i++) {
      // t runs from 0 to angle in 32 equal steps, so the last point lies on arm b.
      double t = angle * i / SEGMENTS;
      float cos = (float) Math.cos(t) * radius, sin = (float) Math.sin(t) * radius;
      vertices[3 + i * 3] = vertex[0] + a.x * cos + c.x * sin;
      vertices[4 + i * 3] = vertex[1] + a.y * cos + c.y * sin;
      vertices[5 + i * 3] = vertex[2] + a.z * cos + c.z * sin;
    }
    // The direct buffer is reused once allocated, because the vertex count never changes.
    vertexBuffer = CircleRenderer.toBuffer(vertices, vertexBuffer);
  }

  public void draw() {
    // The rim stroke covers the arc only; the two straight sides of the sector get no stroke.
    CircleRenderer.drawFan(program, positionHandle, colorHandle, mvpHandle, mvpMatrix, vertexBuffer, SEGMENTS + 2, Theme.accentColorFaded, Theme.accentColor);
  }
}
