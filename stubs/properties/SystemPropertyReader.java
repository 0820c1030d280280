// Stand-in for the admob adapter library's system property reader (renamed package): reads the adapter debug property, falling back to the given default.
package properties;

public class SystemPropertyReader {
    public static String read(String fallback) { return System.getProperty("admob.adapter.debug", fallback); }
}
