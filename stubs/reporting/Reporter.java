// Stand-in for a Facebook SDK reporter (renamed package): nothing is sent here.
package reporting;

public class Reporter {
    public static void report(Reporter reporter) {}
}
