// Stand-in for Sceneform LightInstance: a light placed in the scene; the renderer is not rebuilt, so a change is only marked and applied.
package com.google.ar.sceneform.rendering;

public class LightInstance {
    public boolean dirty;

    /** Applies the pending light change (nothing to render here), clearing the mark. */
    public static void a(LightInstance light) { light.dirty = false; }
}
