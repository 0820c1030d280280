// Stand-in for Sceneform ViewRenderable: an Android view used as a renderable; no 3D rendering, it keeps the view's measured size.
package com.google.ar.sceneform.rendering;

import android.view.View;

public class ViewRenderable {
    private final View view;
    private int width, height;

    public ViewRenderable(View view) { this.view = view; }

    public View getView() { return view; }

    /** Measures the view again and keeps its size as the renderable's size. */
    public static void b(ViewRenderable r) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        r.view.measure(spec, spec);
        r.width = r.view.getMeasuredWidth();
        r.height = r.view.getMeasuredHeight();
    }
}
