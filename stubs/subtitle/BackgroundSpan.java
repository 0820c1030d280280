// Stand-in for media3 HorizontalTextInVerticalContextSpan-like span data: a background color over a range.
package subtitle;
public final class BackgroundSpan {
    public static final String KEY_COLOR = "bg_color";
    public static final String KEY_START = "bg_start";
    public static final String KEY_END = "bg_end";
    public final int color;
    public final int start;
    public final int end;
    public BackgroundSpan(int color, int start, int end) { this.color = color; this.start = start; this.end = end; }
}
