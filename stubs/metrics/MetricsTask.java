// Stand-in for a Facebook SDK metrics task (renamed package): nothing to collect here.
package metrics;

public class MetricsTask implements Runnable {
    public final int kind;
    public MetricsTask(int kind) { this.kind = kind; }
    @Override public void run() {}
}
