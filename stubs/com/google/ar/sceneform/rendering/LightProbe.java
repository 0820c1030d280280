// Stand-in for Sceneform LightProbe: environment lighting; the renderer is not rebuilt, so a change is only marked and applied.
package com.google.ar.sceneform.rendering;

public class LightProbe {
    public boolean dirty;

    /** Applies the pending probe change (nothing to render here), clearing the mark. */
    public static void a(LightProbe probe) { probe.dirty = false; }
}
