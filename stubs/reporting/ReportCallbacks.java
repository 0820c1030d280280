// Stand-in for a Facebook feature callback (crash-report handler switch; no handler to switch here).
package reporting;
import com.facebook.internal.j_2;

public final class ReportCallbacks implements j_2.a_2 {
    public ReportCallbacks(int kind) {}

    @Override
    public void e(boolean enabled) {}
}
