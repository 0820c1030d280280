// Stand-in for a Facebook feature callback (ANR-report handler switch), named in app.ruler.callbacks.
package app.ruler.callbacks;
import com.facebook.internal.j_2;

public final class FeatureCallbacks implements j_2.a_2 {
    public final int kind;
    public volatile boolean enabled;
    public FeatureCallbacks(int kind) { this.kind = kind; }

    @Override
    public void e(boolean enabled) { this.enabled = enabled; }
}
