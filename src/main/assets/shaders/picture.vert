// A measurement label: its text bitmap on a quad placed by the model-view-projection matrix.
uniform mat4 mvpMatrix;
attribute vec4 a_Position;
attribute vec2 a_TexCoord;
varying vec2 v_TexCoord;

void main() {
    gl_Position = mvpMatrix * a_Position;
    v_TexCoord = a_TexCoord;
}
