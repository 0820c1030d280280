// Stand-in for the Facebook SDK's CrashShieldHandler under another renamed name; shares crashshield.CrashShield's record.
package guard;

public class CrashGuard {
    public static boolean isDisabled(Object o) { return crashshield.CrashShield.isCrashing(o); }
    public static void handleThrowable(Object o, Throwable t) { crashshield.CrashShield.handleThrowable(o, t); }
}
