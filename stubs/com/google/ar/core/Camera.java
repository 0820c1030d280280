// Stand-in for ARCore Camera: the phone's pose with view and projection matrices that match Frame.hitTest.
package com.google.ar.core;

import android.opengl.Matrix;

public class Camera {
    /** Vertical field of view in degrees of the simulated camera image. */
    static final float FOVY = 60f;
    private final Pose pose;
    private final int width, height;

    Camera(Pose pose, int width, int height) { this.pose = pose; this.width = width; this.height = height; }

    public Pose getPose() { return pose; }
    /**
     * This is the same as getPose here; ARCore rotates this pose to the display orientation.
     */
    public Pose getDisplayOrientedPose() { return pose; }
    public TrackingState getTrackingState() { return TrackingState.TRACKING; }

    /** World-to-camera matrix (inverse of the pose), column-major. */
    public void getViewMatrix(float[] m, int off) { pose.inverse().toMatrix(m, off); }

    public void getProjectionMatrix(float[] m, int off, float near, float far) {
        Matrix.perspectiveM(m, off, FOVY, width / (float) height, near, far);
    }

    /** World direction of the ray through view pixel (x, y), consistent with the projection above. */
    float[] rayDirection(float x, float y) {
        float t = (float) Math.tan(Math.toRadians(FOVY / 2));
        float ndcX = 2f * x / width - 1f, ndcY = 1f - 2f * y / height;
        return pose.rotateVector(new float[]{ndcX * t * width / height, ndcY * t, -1f});
    }
}
