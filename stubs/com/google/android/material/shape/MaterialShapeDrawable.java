// Stand-in for Material MaterialShapeDrawable: fills its bounds with a shape whose corners are rounded or cut.
package com.google.android.material.shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Fills the outline and nothing else: it draws no stroke, shadow or elevation, which Material's
 * drawable can also draw.
 */
public class MaterialShapeDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF corner = new RectF();
    private ShapeAppearanceModel model;

    public MaterialShapeDrawable() { this(new ShapeAppearanceModel()); }
    public MaterialShapeDrawable(ShapeAppearanceModel model) {
        this.model = model;
        outline(getBounds());
    }

    public ShapeAppearanceModel getShapeAppearanceModel() { return model; }
    public void setShapeAppearanceModel(ShapeAppearanceModel model) { this.model = model; outline(getBounds()); invalidateSelf(); }
    /**
     * Takes only the default colour of the list, so the fill does not follow the view's pressed or
     * other states as Material's drawable does.
     */
    public void setFillColor(ColorStateList color) { paint.setColor(color == null ? 0 : color.getDefaultColor()); invalidateSelf(); }

    /** Builds the outline, corners in clockwise order from the top-left; a corner is at most half the short side. */
    private void outline(Rect bounds) {
        float l = bounds.left, t = bounds.top, r = bounds.right, b = bounds.bottom;
        float max = Math.min(r - l, b - t) / 2;
        path.reset();
        for (int i = 0; i < 4; i++) {
            float s = Math.max(0, Math.min(model.size[i], max));
            float cx = i == 1 || i == 2 ? r : l, cy = i < 2 ? t : b, sx = i == 1 || i == 2 ? -1 : 1, sy = i < 2 ? 1 : -1;
            if (model.family[i] == CornerFamily.CUT || s == 0) {
                float ax = cx, ay = cy + sy * s, bx = cx + sx * s, by = cy;
                if (i % 2 == 1) { float x = ax, y = ay; ax = bx; ay = by; bx = x; by = y; }
                if (i == 0) path.moveTo(ax, ay); else path.lineTo(ax, ay);
                path.lineTo(bx, by);
            } else {
                float ox = cx + 2 * sx * s, oy = cy + 2 * sy * s;
                corner.set(Math.min(cx, ox), Math.min(cy, oy), Math.max(cx, ox), Math.max(cy, oy));
                path.arcTo(corner, 180 + 90 * i, 90, false);
            }
        }
        path.close();
    }

    /** The shape only changes with the bounds or the shape model, so the outline is built then. */
    @Override protected void onBoundsChange(Rect bounds) { outline(bounds); }

    @Override public void draw(Canvas canvas) { canvas.drawPath(path, paint); }
    @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); invalidateSelf(); }
    @Override public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); invalidateSelf(); }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
