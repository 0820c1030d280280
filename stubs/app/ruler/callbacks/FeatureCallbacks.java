// Stand-in for a Facebook feature callback (ANR-report handler switch; no handler to switch here), named in app.ruler.callbacks.
package app.ruler.callbacks;
import com.facebook.internal.j_2;

public final class FeatureCallbacks implements j_2.a_2 {
    public FeatureCallbacks(int kind) {}

    @Override
    public void e(boolean enabled) {}
}
