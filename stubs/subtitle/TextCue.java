// Stand-in for media3 Cue: the bundle keys and a builder that holds every field read back from a bundle.
package subtitle;
import android.graphics.Bitmap;
import android.text.Layout;

public final class TextCue {
    public static final String KEY_TEXT = "0";
    public static final String KEY_SPANS = "1";
    public static final String KEY_TEXT_ALIGNMENT = "2";
    public static final String KEY_VERTICAL_TEXT_ALIGNMENT = "3";
    public static final String KEY_BITMAP = "4";
    public static final String KEY_BITMAP_DATA = "5";
    public static final String KEY_VIEWPORT_FILL_AREA = "6";
    public static final String KEY_VIEWPORT_FILL_SIZE = "7";
    public static final String KEY_SHEAR_DX = "8";
    public static final String KEY_SHEAR_DY = "9";
    public static final String KEY_TEXT_SIZE = "a";
    public static final String KEY_LINE_HEIGHT_SIZE = "b";
    public static final String KEY_LINE_HEIGHT_UNIT = "c";
    public static final String KEY_TEXT_OFFSET = "d";
    public static final String KEY_LINE_SPACING_MULTIPLIER = "e";
    public static final String KEY_BACKGROUND_DRAWABLE = "f";
    public static final String KEY_HAS_BACKGROUND_DRAWABLE = "g";
    public static final String KEY_LINE_ANTIALIAS = "h";
    public static final String KEY_LINE_ANTIALIAS_OFFSET = "i";

    public final Builder values;
    private TextCue(Builder values) { this.values = values; }

    public static final class Builder {
        public CharSequence text;
        public Layout.Alignment textAlignment;
        public Layout.Alignment verticalTextAlignment;
        public Bitmap bitmap;
        public float viewportFillArea;
        public int viewportFillSize;
        public int shearDx;
        public float shearDy;
        public int textSize;
        public float lineHeightSize;
        public int lineHeightUnit;
        public float textOffset;
        public float lineSpacingMultiplier;
        public int backgroundDrawable;
        public boolean hasBackgroundDrawable;
        public int lineAntialias;
        public float lineAntialiasOffset;

        /**
         * The cue keeps this builder itself, so later builder changes show through; media3's
         * build() copies the values into an immutable Cue.
         */
        public TextCue build() { return new TextCue(this); }
    }
}
