// Stand-in for ARCore Frame: one camera update; hitTest casts the screen ray onto the tracked planes.
package com.google.ar.core;

import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Frame {
    private final Session session;
    private final Camera camera;
    private final long timestamp;

    Frame(Session session, Camera camera, long timestamp) { this.session = session; this.camera = camera; this.timestamp = timestamp; }

    public Camera getCamera() { return camera; }
    public long getTimestamp() { return timestamp; }

    /**
     * Returns every trackable on every frame, unlike ARCore, which gives only those changed by
     * this update.
     */
    public <T extends Trackable> Collection<T> getUpdatedTrackables(Class<T> type) { return session.getAllTrackables(type); }

    public List<HitResult> hitTest(MotionEvent event) { return hitTest(event.getX(), event.getY()); }

    /** Hits of the ray through view pixel (x, y) with the front face of each tracked plane, nearest first. */
    public List<HitResult> hitTest(float x, float y) {
        List<HitResult> hits = new ArrayList<>();
        float[] o = camera.getPose().getTranslation(), d = camera.rayDirection(x, y);
        for (Plane plane : session.getAllTrackables(Plane.class)) {
            float[] n = plane.getCenterPose().getYAxis(), c = plane.getCenterPose().getTranslation();
            float dn = n[0] * d[0] + n[1] * d[1] + n[2] * d[2];
            if (dn >= 0) continue; // parallel, or the ray meets the plane from behind
            float t = (n[0] * (c[0] - o[0]) + n[1] * (c[1] - o[1]) + n[2] * (c[2] - o[2])) / dn;
            if (t <= 0) continue;
            float[] p = {o[0] + t * d[0], o[1] + t * d[1], o[2] + t * d[2]};
            float len = (float) Math.sqrt(d[0] * d[0] + d[1] * d[1] + d[2] * d[2]);
            hits.add(new HitResult(plane, new Pose(p, plane.getCenterPose().getRotationQuaternion()), t * len));
        }
        Collections.sort(hits, (a, b) -> Float.compare(a.getDistance(), b.getDistance()));
        return hits;
    }
}
