// Stand-in for the Facebook SDK's CrashShieldHandler under another renamed name; shares crashshield.CrashShield's record.
package crash;

public class ExceptionReporter {
    public static boolean isDisabled(Object o) { return crashshield.CrashShield.isCrashing(o); }
    public static void handle(Object o, Throwable t) { crashshield.CrashShield.handleThrowable(o, t); }
}
