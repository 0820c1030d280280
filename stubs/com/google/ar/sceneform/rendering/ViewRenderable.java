// Stand-in for Sceneform ViewRenderable: an Android view used as a renderable; no 3D rendering, b() just measures the view again.
package com.google.ar.sceneform.rendering;

import android.view.View;

public class ViewRenderable {
    private final View view;

    public ViewRenderable(View view) { this.view = view; }

    public View getView() { return view; }

    /** Measures the view again (the renderable's size is its view's). */
    public static void b(ViewRenderable r) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        r.view.measure(spec, spec);
    }
}
