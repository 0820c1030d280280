// Stand-in for a Facebook feature callback (crash-report handler switch).
package reporting;
import com.facebook.internal.j_2;

public final class ReportCallbacks implements j_2.a_2 {
    public final int kind;
    public volatile boolean enabled;
    public ReportCallbacks(int kind) { this.kind = kind; }

    @Override
    public void e(boolean enabled) { this.enabled = enabled; }
}
