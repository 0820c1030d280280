// Stand-in for PhotoView: an ImageView that keeps its minimum zoom scale (no pinch zoom is rebuilt).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private float minimumScale = 1f;

    public PhotoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public float getMinimumScale() { return minimumScale; }

    /**
     * No check against medium or maximum scale here, unlike PhotoView, which throws.
     */
    public void setMinimumScale(float minimumScale) { this.minimumScale = minimumScale; }
}
