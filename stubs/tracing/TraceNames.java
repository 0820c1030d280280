// Stand-in for AndroidX TraceCompat section naming: trace section names are cut to 127 characters.
package tracing;
public final class TraceNames {
    private TraceNames() {}
    public static String sectionName(String name) { return name.length() <= 127 ? name : name.substring(0, 127); }
}
