// Stand-in for media3 ConditionVariable: a latch that can be opened, closed and waited on.
package util;
public final class ConditionVariable {
    private boolean isOpen;

    public synchronized boolean open() {
        if (isOpen) return false;
        isOpen = true;
        notifyAll();
        return true;
    }

    public synchronized boolean close() {
        boolean was = isOpen;
        isOpen = false;
        return was;
    }

    public synchronized void block() throws InterruptedException {
        while (!isOpen) wait();
    }

    public synchronized boolean isOpen() { return isOpen; }
}
