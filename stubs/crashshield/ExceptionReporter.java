// Stand-in for the Facebook SDK's CrashShieldHandler under another renamed name; shares crashshield.CrashShield's record.
package crashshield;

public class ExceptionReporter {
    public static boolean isObjectCrashing(Object o) { return CrashShield.isCrashing(o); }
    public static void handleThrowable(Object o, Throwable t) { CrashShield.handleThrowable(o, t); }
}
