// Stand-in for Material ShapeAppearanceModel: the family and size of each corner (top-left, top-right, bottom-right, bottom-left).
package com.google.android.material.shape;

/**
 * Holds a family and size for each corner only, with no edge treatments; a builder comes only from
 * toBuilder(), with no static builder() as in Material.
 */
public class ShapeAppearanceModel {
    final int[] family;
    final float[] size;

    public ShapeAppearanceModel() { this(new int[4], new float[4]); }
    private ShapeAppearanceModel(int[] family, float[] size) { this.family = family; this.size = size; }

    public Builder toBuilder() { return new Builder(family.clone(), size.clone()); }

    public static class Builder {
        private final int[] family;
        private final float[] size;

        Builder(int[] family, float[] size) { this.family = family; this.size = size; }
        private Builder set(int i, int f, float s) { family[i] = f; size[i] = s; return this; }
        public Builder setTopLeftCorner(int cornerFamily, float cornerSize) { return set(0, cornerFamily, cornerSize); }
        public Builder setTopRightCorner(int cornerFamily, float cornerSize) { return set(1, cornerFamily, cornerSize); }
        public Builder setBottomRightCorner(int cornerFamily, float cornerSize) { return set(2, cornerFamily, cornerSize); }
        public Builder setBottomLeftCorner(int cornerFamily, float cornerSize) { return set(3, cornerFamily, cornerSize); }
        public ShapeAppearanceModel build() { return new ShapeAppearanceModel(family.clone(), size.clone()); }
    }
}
