// Stand-in for ARCore Anchor: a fixed pose in the world that keeps TRACKING until detached.
package com.google.ar.core;

public class Anchor {
    private final Session session;
    private final Pose pose;
    private TrackingState state = TrackingState.TRACKING;

    Anchor(Session session, Pose pose) {
        this.session = session;
        this.pose = pose;
        if (session != null) session.anchors.add(this);
    }

    public Pose getPose() { return pose; }
    public TrackingState getTrackingState() { return state; }

    public void detach() {
        state = TrackingState.STOPPED;
        if (session != null) session.anchors.remove(this);
    }
}
