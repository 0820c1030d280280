// Stand-in for media3 AsynchronousMediaCodecCallback: the pending-flush count and error guarded by lock a.
package C0;
public class h_2 {
    public final Object a = new Object();
    public int l;
    public boolean m;
    public IllegalStateException n;

    /** Completes the flush: pending state is cleared. */
    public void a() {
        synchronized (a) {
            l = 0;
            n = null;
        }
    }
}
