// Stand-in for ARCore Plane: a detected flat surface with a centre pose (its Y axis is the normal) and a rectangular polygon.
package com.google.ar.core;

public class Plane implements Trackable {
    public enum Type { HORIZONTAL_UPWARD_FACING, HORIZONTAL_DOWNWARD_FACING, VERTICAL }

    private final Type type;
    private final Pose centerPose;
    private final float extentX, extentZ;

    Plane(Type type, Pose centerPose, float extentX, float extentZ) {
        this.type = type; this.centerPose = centerPose; this.extentX = extentX; this.extentZ = extentZ;
    }

    public Type getType() { return type; }
    public Pose getCenterPose() { return centerPose; }
    public float getExtentX() { return extentX; }
    public float getExtentZ() { return extentZ; }
    public Plane getSubsumedBy() { return null; }
    /**
     * Always TRACKING here; ARCore also reports PAUSED or STOPPED.
     */
    @Override public TrackingState getTrackingState() { return TrackingState.TRACKING; }
    @Override public Anchor createAnchor(Pose pose) { return new Anchor(pose); }

    /** True when the pose, projected onto the plane, lies inside the plane's rectangle. */
    public boolean isPoseInPolygon(Pose pose) {
        float[] local = centerPose.inverse().transformPoint(pose.getTranslation());
        return Math.abs(local[0]) <= extentX / 2 && Math.abs(local[2]) <= extentZ / 2;
    }
}
