// Stand-in for an AndroidX work future helper (obfuscated form): attaches a completer and returns its debug tag.
package androidx.work;

public final class c_2 {
    private c_2() {}

    /** The tag a future completer is attached under. */
    public static Object a(Object completer) { return "ListenableWorker.startWork(" + completer + ")"; }
}
