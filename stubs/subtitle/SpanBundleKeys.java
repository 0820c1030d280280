// Stand-in for media3 CustomSpanBundler keys.
package subtitle;
public final class SpanBundleKeys {
    public static final String KEY_START = "0";
    public static final String KEY_END = "1";
    public static final String KEY_FLAGS = "2";
    public static final String KEY_TYPE = "3";
    public static final String KEY_DATA = "4";
    private SpanBundleKeys() {}
}
