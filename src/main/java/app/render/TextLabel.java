/*
 * Builds and draws a text label beside a measured segment. updateLabel projects the segment's
 * endpoints onto a fixed view-space depth, sizes a quad from the text's pixel bounds, picks the
 * side from placement, scheme and isBackFacing, renders the text into a rounded-rectangle bitmap
 * uploaded to textureIds[0], and rebuilds both vertex buffers. draw only binds those buffers and
 * draws six vertices, so updateLabel must run first; the program, handles and texture name are
 * public fields that no method here assigns.
 */
package app.render;

import app.rating.Dimens;
import fonts.FontLoader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.os.Build;
import android.util.TypedValue;

import com.google.ar.sceneform.math.Vector3;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class TextLabel {
  public static final String TAG = ShapeRenderer.class.getSimpleName();

  /**
   * Crosses the camera-to-anchor vectors and reads the sign of z, falling back to y when |z| is
   * under 0.001. Example: anchors (1,0,0) and (0,1,0) with the camera at the origin give (0,0,1),
   * so false.
   */
  public static boolean isBackFacing(float[] anchor1, float[] anchor2, float[] cameraPos) {
    float[] midpoint = new float[] { (anchor1[0] - cameraPos[0]), (anchor1[1] - cameraPos[1]), (anchor1[2] - cameraPos[2]) };
    float[] midtoanchor = new float[] { (anchor2[0] - cameraPos[0]), (anchor2[1] - cameraPos[1]), (anchor2[2] - cameraPos[2]) };
    Vector3 cross = Vector3.cross(new Vector3(midpoint[0], midpoint[1], midpoint[2]), new Vector3(midtoanchor[0], midtoanchor[1], midtoanchor[2]));
    if (Math.abs(cross.z) < 0.001) {
      return cross.y < 0;
    }
    return cross.z < 0;
  }

  /**
   * Multiplies the text size, quad and bitmap padding and corner radius.
   */
  public float scale = 1.0f;


  public float[] mvpMatrix = new float[16];
  public final float[] tempMatrix = new float[16];
  /** Screen-space projection and identity matrices that ArRulerSurface sets up with the program. */
  public final float[] orthoMatrix = new float[16];
  public final float[] identityMatrix = new float[16];

  public final float[] vertexCoords =
      new float[] {
          0.f, 0.f, 0.f,
          0.f, 0.f, 0.f,
          0.f, 0.f, 0.f,
          0.f, 0.f, 0.f,
          0.f, 0.f, 0.f,
          0.f, 0.f, 0.f
      };

  /**
   * Six uv pairs matching vertexCoords; updateLabel rewrites all twelve from the segment's
   * on-screen direction.
   */
  public final float[] texCoords =
      new float[] {
           0.f, 1.f,
           1.f, 1.f,
           1.f, 0.f,
           0.f, 1.f,
           1.f, 0.f,
           0.f, 0.f
      };

  public final int[] textureIds = new int[1];

  public FloatBuffer vertexBuffer;
  public FloatBuffer texCoordBuffer;


  public int program, positionHandle, texCoordHandle, textureHandle,
      mvpHandle;

  public int backgroundColor;
  public int textColor;

  /**
   * Neither binds a texture nor sets textureHandle, so it samples what is bound, which updateLabel
   * leaves as textureIds[0] on unit 0. The buffers are null until updateLabel has run.
   */
  public void draw() {
    GLES20.glUseProgram(program);

    GLES20.glUniformMatrix4fv(mvpHandle, 1, false, mvpMatrix, 0);

    GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
    GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
    GLES20.glEnableVertexAttribArray(texCoordHandle);
    GLES20.glEnableVertexAttribArray(positionHandle);

    // Enable blending.
    GLES20.glEnable(GLES20.GL_BLEND);
    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

    // Draw the label quad with the updated mvp matrix.
    GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6);
  }

  /**
   * Defaults are the ARGB form of Theme.accentColor with dark text; labelColor 2 gives a
   * translucent dark background with white text, any other value keeps the defaults.
   */
  public void updateLabel(Context context, float[] startVert, float[] endVert, float[] cameraPos, float[] viewMatrix, float[] projectionMatrix, String measurement, int labelColor, int labelPlacement, int viewScheme, boolean isLocked){
    backgroundColor = 0xFFEFAA1D;
    textColor = 0xFF201F21;
    if(labelColor == 2){
      backgroundColor = 0xE6201F21;
      textColor = 0xffffffff;
    }

    // Offsets count half-heights of the quad along the segment's perpendicular: 1.4 leaves 0.4
    // half-heights between segment and label edge.
    float topYOffset = 1.4f;
    float middleYOffset = 0;
    float bottomYOffset = -1.4f;

    String text = "";
    if(isLocked){
      text = "Locked";
    } else {
      text = measurement;
    }
    Paint textPaint = new Paint();
    textPaint.setTextSize((TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, Resources.getSystem().getDisplayMetrics())) * scale);
    // The custom typeface is only loaded on API 26 and up; older devices use the default. The quad
    // here and the bitmap below are measured in the typeface the text is drawn in.
    Typeface labelTypeface = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? FontLoader.loadTypeface(context.getResources()) : null;
    textPaint.setTypeface(labelTypeface);
    Rect bounds = new Rect();
    textPaint.getTextBounds(text, 0, text.length(), bounds);
    // Each quad side is half the bitmap's pixel size over 10000, keeping its aspect ratio. Example
    // at density 3, scale 1: text 200×40 px gives xScale (100+45)/10000 = 0.0145 and yScale
    // (20+30)/10000 = 0.005, matching a 290×100 bitmap.
    float xWidth = 0.5f * bounds.width();
    float xScale = (xWidth + Dimens.Units.dpToPx(15f) * scale) / 10000;
    float yHeight = 0.5f * bounds.height();
    float yScale = (yHeight + Dimens.Units.dpToPx(10f) * scale) / 10000;

    // 4 centres the label, 6 mirrors the top offset, and 7, 8 and 9 step down 2.2 half-heights
    // each, leaving stacked labels 0.2 apart; other values keep the top offset.
    float yRatio = topYOffset;
    if (labelPlacement == 4) {
      yRatio = middleYOffset;
    }
    if (labelPlacement == 6) {
      yRatio = bottomYOffset;
    }
    if (labelPlacement == 7) {
      yRatio = -3.6f;
    }
    if (labelPlacement == 8) {
      yRatio = -5.8f;
    }
    if (labelPlacement == 9) {
      yRatio = -8f;
    }

    float[] bottomPoint4 = {startVert[0], startVert[1], startVert[2], 1};
    float[] topPoint4 = {endVert[0], endVert[1], endVert[2], 1};
    // Both endpoints go through the view matrix with w = 1 before projection.
    Matrix.multiplyMV(bottomPoint4, 0, viewMatrix, 0, bottomPoint4, 0);
    Matrix.multiplyMV(topPoint4, 0, viewMatrix, 0, topPoint4, 0);

    // project both points onto the plane z = -0.1
    double zDisplacement = -0.1;
    // Scaling x and y by -0.1/z slides each point along its eye ray onto z = -0.1, so the quad
    // keeps a constant on-screen size at any distance. Example: (0.2, 0.1, -0.5) becomes (0.04,
    // 0.02, -0.1); a view z of 0 makes the factor infinite.
    float temp = (float) ((zDisplacement) / bottomPoint4[2]);
    bottomPoint4[0] = bottomPoint4[0] * temp;
    bottomPoint4[1] = bottomPoint4[1] * temp;
    bottomPoint4[2] = (float) zDisplacement;
    bottomPoint4[3] = 1;
    temp = (float) ((zDisplacement) / topPoint4[2]);
    topPoint4[0] = topPoint4[0] * temp;
    topPoint4[1] = topPoint4[1] * temp;
    topPoint4[2] = (float) zDisplacement;
    topPoint4[3] = 1;

    float[] directionSegment = { topPoint4[0] - bottomPoint4[0], topPoint4[1] - bottomPoint4[1] };

    // determine perp to segment
    float[] directionSegmentPerpVec = {
            (directionSegment[0] * GeometryUtils.ORIENTATION_VECTOR[0] + directionSegment[1] * GeometryUtils.ORIENTATION_VECTOR[1]),
            (directionSegment[0] * GeometryUtils.ORIENTATION_VECTOR[2] + directionSegment[1] * GeometryUtils.ORIENTATION_VECTOR[3])
    };
    // normalize perp and segment vectors
    directionSegmentPerpVec = GeometryUtils.normalize2D(directionSegmentPerpVec);
    directionSegment = GeometryUtils.normalize2D(directionSegment);
    // Each vector is half the quad's extent on its axis, so corners at the centre plus or minus
    // both span exactly xScale by yScale.
    float yVecX = directionSegmentPerpVec[0] * yScale * 0.5f;
    float yVecY = directionSegmentPerpVec[1] * yScale * 0.5f;
    float xVecX = directionSegment[0] * xScale * 0.5f;
    float xVecY = directionSegment[1] * xScale * 0.5f;
    float[] midpointOfRect = { (topPoint4[0] + bottomPoint4[0]) * 0.5f + yVecX * yRatio , (topPoint4[1] + bottomPoint4[1]) * 0.5f + yVecY * yRatio, (topPoint4[2] + bottomPoint4[2]) * 0.5f };

    // Without a camera position the side above stays. Scheme 10 keeps it unless isBackFacing, 11
    // keeps it only when isBackFacing, any other scheme takes the opposite side.
    if (cameraPos != null) {
      if ((viewScheme == 10 && !isBackFacing(startVert, endVert, cameraPos)) || (viewScheme == 11 && isBackFacing(startVert, endVert, cameraPos))) {
        midpointOfRect[0] = (topPoint4[0] + bottomPoint4[0]) * 0.5f + yVecX * yRatio;
        midpointOfRect[1] = (topPoint4[1] + bottomPoint4[1]) * 0.5f + yVecY * yRatio;
      } else {
        // place the label on the other side of the segment
        midpointOfRect[0] = (topPoint4[0] + bottomPoint4[0]) * 0.5f - yVecX * yRatio;
        midpointOfRect[1] = (topPoint4[1] + bottomPoint4[1]) * 0.5f - yVecY * yRatio;
      }
    }

    // find the four corners:
    float[] topLeft = { midpointOfRect[0] - xVecX - yVecX, midpointOfRect[1] - xVecY - yVecY, midpointOfRect[2]  };
    float[] topRight = { midpointOfRect[0] + xVecX - yVecX, midpointOfRect[1] + xVecY - yVecY, midpointOfRect[2]  };

    float[] bottomLeft = { midpointOfRect[0] - xVecX + yVecX, midpointOfRect[1] - xVecY + yVecY, midpointOfRect[2]  };
    float[] bottomRight = { midpointOfRect[0] + xVecX + yVecX, midpointOfRect[1] + xVecY + yVecY, midpointOfRect[2]  };

    // Triangles topLeft, topRight, bottomRight and topLeft, bottomRight, bottomLeft, in the order
    // texCoords expects.
    vertexCoords[0] = topLeft[0];
    vertexCoords[1] = topLeft[1];
    vertexCoords[2] = topLeft[2];

    vertexCoords[3] = topRight[0];
    vertexCoords[4] = topRight[1];
    vertexCoords[5] = topRight[2];

    vertexCoords[6] = bottomRight[0];
    vertexCoords[7] = bottomRight[1];
    vertexCoords[8] = bottomRight[2];

    vertexCoords[9] = topLeft[0];
    vertexCoords[10] = topLeft[1];
    vertexCoords[11] = topLeft[2];

    vertexCoords[12] = bottomRight[0];
    vertexCoords[13] = bottomRight[1];
    vertexCoords[14] = bottomRight[2];

    vertexCoords[15] = bottomLeft[0];
    vertexCoords[16] = bottomLeft[1];
    vertexCoords[17] = bottomLeft[2];

    // The difference is twice xVecX, so this tests whether the segment runs toward +x in view
    // space. The else branch maps each (u, v) to (1-u, 1-v), turning the text 180 degrees so it
    // never reads upside down.
    if(bottomRight[0] > bottomLeft[0]) {
    // update texture coords:
      texCoords[0] = 0.0f;
      texCoords[1] = 1.0f;
      texCoords[2] = 1.0f;
      texCoords[3] = 1.0f;
      texCoords[4] = 1.0f;
      texCoords[5] = 0.0f;

      texCoords[6] = 0.0f;
      texCoords[7] = 1.0f;
      texCoords[8] = 1.0f;
      texCoords[9] = 0.0f;
      texCoords[10] = 0.0f;
      texCoords[11] = 0.0f;
    } else {
      texCoords[0] = 1.0f;
      texCoords[1] = 0.0f;
      texCoords[2] = 0.0f;
      texCoords[3] = 0.0f;
      texCoords[4] = 0.0f;
      texCoords[5] = 1.0f;

      texCoords[6] = 1.0f;
      texCoords[7] = 0.0f;
      texCoords[8] = 0.0f;
      texCoords[9] = 1.0f;
      texCoords[10] = 1.0f;
      texCoords[11] = 1.0f;
    }

    // Vertices are already in view space, so only projection applies; this keeps the caller's
    // array itself, so later changes to it show in draw.
    this.mvpMatrix = projectionMatrix;

    // Allocate a direct ByteBuffer for the vertex coordinates
    ByteBuffer bb = ByteBuffer.allocateDirect(vertexCoords.length * 4); // float takes 4 bytes
    bb.order(ByteOrder.nativeOrder());
    vertexBuffer = bb.asFloatBuffer();
    vertexBuffer.put(vertexCoords);
    vertexBuffer.position(0);

    int backgroundColor = this.backgroundColor;
    float cornerRadius = Dimens.Units.dpToPx(12f) * scale;
    int textColor = this.textColor;
    float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, Resources.getSystem().getDisplayMetrics()) * scale;

    Paint textPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint2.setTextSize(textSize);
    textPaint2.setTypeface(labelTypeface);
    Rect textBounds = new Rect();
    textPaint2.getTextBounds(text, 0, text.length(), textBounds);
    int textWidth = Math.abs(textBounds.right - textBounds.left);
    int textHeight = Math.abs(textBounds.top - textBounds.bottom);

    // The 30dp and 20dp totals are the 15dp and 10dp per-side paddings added to the quad's half
    // extents.
    Bitmap bitmap = Bitmap.createBitmap((int) (textWidth + Dimens.Units.dpToPx(30f) * scale), (int) (textHeight + Dimens.Units.dpToPx(20f) * scale), Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.argb(0, 0, 0, 0));
    Canvas canvas2 = new Canvas(bitmap);
    RectF rectF = new RectF(0.0f, 0.0f, (int) (textWidth + Dimens.Units.dpToPx(30f) * scale), (int) (textHeight + Dimens.Units.dpToPx(20f) * scale));

    //Draw background rounded rectangle
    textPaint2.setColor(backgroundColor);
    textPaint2.setStyle(Paint.Style.FILL);
    canvas2.drawRoundRect(rectF, cornerRadius, cornerRadius, textPaint2);

    //draw text
    textPaint2.setColor(textColor);
    textPaint2.setAntiAlias(true);
    textPaint2.setTextAlign(Paint.Align.CENTER);

    int xPos = (canvas2.getWidth() / 2);
    // Ascent is negative, so with ascent -30 and descent 8 the baseline sits 11 px below the
    // middle, centring the glyphs.
    int yPos = (int) ((canvas2.getHeight() / 2) - ((textPaint2.descent() + textPaint2.ascent()) / 2)) ;
    canvas2.drawText(text, xPos, yPos, textPaint2);

    // Upload the bitmap into the texture
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    // Replaces the previous label's image and mipmaps in the texture named by textureIds[0].
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);

    bitmap.recycle();

    // Allocate a direct ByteBuffer for texture coordinates
    bb = ByteBuffer.allocateDirect(texCoords.length * 4);
    bb.order(ByteOrder.nativeOrder());
    texCoordBuffer = bb.asFloatBuffer();
    texCoordBuffer.put(texCoords);
    texCoordBuffer.position(0);
  }


}
