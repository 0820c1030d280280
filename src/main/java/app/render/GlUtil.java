package app.render;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class GlUtil {
  /**
   * Drains every pending GL error, logging each, then throws with the last one so errors from
   * earlier calls are not blamed on later ones.
   */
  public static void checkGlError(String tag, String label) {
    int lastError = GLES20.GL_NO_ERROR;
    // Check for any error conditions.
    int error = GLES20.glGetError();
    while (error != GLES20.GL_NO_ERROR) {
      lastError = error;
      Log.e(
              tag,
              label + ": glError " + error);
      error = GLES20.glGetError();
    }
    if (lastError != GLES20.GL_NO_ERROR) {
      throw new RuntimeException(label + ": glError " + lastError);
    }
  }

  public static int compileShader(Context context, String tag, String assetFileName, int type) {
    // Create a vertex shader type (GLES20.GL_VERTEX_SHADER)
    // or a fragment shader type (GLES20.GL_FRAGMENT_SHADER)
    int shader = GLES20.glCreateShader(type);

    String shaderCode = null;
    try {
      shaderCode = GlUtil.readAssetText(context, assetFileName);
    } catch (IOException e) {
      // A shader that cannot be read is reported by its asset name, not by glShaderSource.
      throw new RuntimeException("Error reading shader " + assetFileName, e);
    }

    // add source code to the shader and compile it
    GLES20.glShaderSource(shader, shaderCode);
    GLES20.glCompileShader(shader);

    int[] compileStatus = new int[1];
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
    // If the compilation failed, delete the shader.
    if (compileStatus[0] == 0) {
      Log.e(
              tag,
              "Error compiling shader: "
                      + GLES20.glGetShaderInfoLog(shader));
      GLES20.glDeleteShader(shader);
      shader = 0;
    }

    // Also catches glCreateShader returning 0; callers get an exception, never a 0 handle.
    if (shader == 0) {
      throw new RuntimeException("Error creating shader.");
    }

    return shader;
  }
  public static String readAssetText(Context context, String filename) throws IOException {
    try (InputStream inputStream = context.getAssets().open(filename);
         BufferedReader reader =
                 new BufferedReader(new InputStreamReader(
                         inputStream))) {

      StringBuilder content = new StringBuilder();
      String line;

      // readLine strips line endings, so each line gets "\n" back; GLSL directives such as
      // #version need their own line.
      while ((line = reader.readLine()) != null) {
        content.append(line)
                .append("\n");
      }

      return content.toString();
    }
  }
}
