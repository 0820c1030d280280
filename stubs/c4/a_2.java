// Stand-in for Facebook SDK internal (obfuscated) class c4.a_2 (CrashShieldHandler): shares crashshield.CrashShield's record of crashing objects.
package c4;

public class a_2 {
    public static boolean b(Object o) { return crashshield.CrashShield.isCrashing(o); }
    public static void a(Object o, Throwable t) { crashshield.CrashShield.handleThrowable(o, t); }
}
