// Stand-in for ARCore Session: no device tracking; a phone held 1.5 m above a flat floor (y = 0), looking forward and down.
package com.google.ar.core;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Session {
    static final float CAMERA_HEIGHT = 1.5f, PITCH_DEGREES = 35f;
    private final List<Plane> planes = new ArrayList<>();
    private Pose cameraPose;
    private Config config;
    private int width = 1080, height = 1920;
    private boolean closed;

    public Session(Context context) {
        config = new Config(this);
        planes.add(new Plane(Plane.Type.HORIZONTAL_UPWARD_FACING, Pose.makeTranslation(0, 0, -5f), 20f, 20f)); // the floor
        float half = (float) Math.toRadians(-PITCH_DEGREES) / 2;
        cameraPose = new Pose(new float[]{0, CAMERA_HEIGHT, 0}, new float[]{(float) Math.sin(half), 0, 0, (float) Math.cos(half)});
    }

    public Config getConfig() {
        Config copy = new Config(this);
        copy.setPlaneFindingMode(config.getPlaneFindingMode());
        copy.setFocusMode(config.getFocusMode());
        return copy;
    }

    /**
     * Accepts any config unchecked; ARCore throws UnsupportedConfigurationException for a config
     * the device cannot support.
     */
    public void configure(Config config) { this.config = config; }
    public void resume() { if (closed) throw new IllegalStateException("Session closed"); }
    public void pause() {}
    public void close() { closed = true; }

    /** Only the viewport size is kept (for the camera's projection); the rotation is not used. */
    public void setDisplayGeometry(int rotation, int widthPx, int heightPx) {
        if (widthPx > 0 && heightPx > 0) { width = widthPx; height = heightPx; }
    }

    /** No camera image is drawn, so the texture name is not kept. */
    public void setCameraTextureName(int textureId) {}

    /** Test hook: the stand-in has no motion tracking, so a test moves or tilts the phone here. */
    public void setCameraPose(Pose pose) { cameraPose = pose; }

    /** Test hook: one more level surface found with the floor, e.g. a table top (extents in x and z). */
    public void addPlane(Pose centerPose, float extentX, float extentZ) { planes.add(new Plane(Plane.Type.HORIZONTAL_UPWARD_FACING, centerPose, extentX, extentZ)); }

    public Frame update() {
        if (closed) throw new IllegalStateException("Session closed");
        return new Frame(this, new Camera(cameraPose, width, height), System.nanoTime());
    }

    /** The floor, and any added plane, is found while the config looks for horizontal planes. */
    @SuppressWarnings("unchecked")
    public <T extends Trackable> Collection<T> getAllTrackables(Class<T> type) {
        Config.PlaneFindingMode m = config.getPlaneFindingMode();
        boolean found = m == Config.PlaneFindingMode.HORIZONTAL || m == Config.PlaneFindingMode.HORIZONTAL_AND_VERTICAL;
        return found && type.isAssignableFrom(Plane.class) ? new ArrayList<>((List<T>) planes) : Collections.emptyList();
    }
}
