// Stand-in for a runtime hook that receives values (kept: the last one).
package runtime;
public final class RuntimeHooks {
    public static volatile int lastValue;
    private RuntimeHooks() {}
    public static void onValue(int value) { lastValue = value; }
}
