// Stand-in for media3 ConditionVariable: a latch that can be opened once (open reports whether it was closed).
package util;
public final class ConditionVariable {
    private boolean isOpen;

    public synchronized boolean open() {
        if (isOpen) return false;
        isOpen = true;
        return true;
    }
}
