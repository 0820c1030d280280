// Stand-in for the data-transport Logging: tags are prefixed with "TRuntime.".
package logging;
public final class Logging {
    private Logging() {}

    public static String getTag(String tag) {
        String t = "TRuntime." + tag;
        // This stub always cuts the tag to 23 characters, while the library does so only below API
        // 26.
        return t.length() > 23 ? t.substring(0, 23) : t;
    }
}
