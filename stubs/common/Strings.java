// Stand-in for a Facebook SDK string helper (renamed package).
package common;

public class Strings {
    public static String build(StringBuilder prefix, int value, String suffix) { return prefix.append(value).append(suffix).toString(); }
}
