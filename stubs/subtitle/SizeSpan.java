// Stand-in for a media3 cue span holding a size string.
package subtitle;
public final class SizeSpan {
    public static final String KEY_SIZE = "size";
    public final String size;
    public SizeSpan(String size) { this.size = size; }
}
