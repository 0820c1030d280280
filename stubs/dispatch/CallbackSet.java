// Stand-in for a Facebook feature callback (error-report handler switch) and the "Missing required properties" message helper.
package dispatch;
import com.facebook.internal.j_2;

public final class CallbackSet implements j_2.a_2 {
    public final int kind;
    public volatile boolean enabled;
    public CallbackSet(int kind) { this.kind = kind; }

    @Override
    public void e(boolean enabled) { this.enabled = enabled; }

    /** prefix followed by the builder's text. */
    public static String withPrefix(StringBuilder missing, String prefix) { return prefix + missing; }
}
