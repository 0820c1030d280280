// Stand-in for the Facebook SDK's CrashShieldHandler under another renamed name; shares crashshield.CrashShield's record.
package crashguard;

public class ExceptionReporter {
    public static boolean isDisabled(Object o) { return crashshield.CrashShield.isCrashing(o); }
    public static boolean isCrashing(Object o) { return crashshield.CrashShield.isCrashing(o); }
    public static void report(Object o, Throwable t) { crashshield.CrashShield.handleThrowable(o, t); }
    public static void handleThrowable(Object o, Throwable t) { crashshield.CrashShield.handleThrowable(o, t); }
}
