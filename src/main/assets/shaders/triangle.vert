// Filled areas, placed by the model-view-projection matrix.
uniform mat4 mvpMatrix;
attribute vec4 vPosition;

void main() {
    gl_Position = mvpMatrix * vPosition;
}
