// Stand-in for a Facebook feature callback (error-report handler switch; no handler to switch here) and the "Missing required properties" message helper.
package dispatch;
import com.facebook.internal.j_2;

public final class CallbackSet implements j_2.a_2 {
    public CallbackSet(int kind) {}

    @Override
    public void e(boolean enabled) {}

    /** prefix followed by the builder's text. */
    public static String withPrefix(StringBuilder missing, String prefix) { return prefix + missing; }
}
