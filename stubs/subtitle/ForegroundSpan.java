// Stand-in for media3 RubySpan/TextEmphasisSpan-like span data: a text color and its mode.
package subtitle;
public final class ForegroundSpan {
    public static final String KEY_COLOR = "fg_color";
    public static final String KEY_COLOR_MODE = "fg_color_mode";
    public final String color;
    public final int mode;
    public ForegroundSpan(String color, int mode) { this.color = color; this.mode = mode; }
}
