// Points and lines in one colour, placed by the model-view-projection matrix.
uniform mat4 mvpMatrix;
attribute vec4 a_Position;

void main() {
    gl_Position = mvpMatrix * a_Position;
    gl_PointSize = 12.0;
}
