// Stand-in for ARCore Trackable: something in the world that anchors can be attached to.
package com.google.ar.core;

public interface Trackable {
    Anchor createAnchor(Pose pose);
    TrackingState getTrackingState();
}
