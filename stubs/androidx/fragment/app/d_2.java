// Stand-in for AndroidX DefaultSpecialEffectsController (obfuscated form): runs operations whose effects are transitions.
package androidx.fragment.app;

import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public final class d_2 extends O_2 {
    public d_2(ViewGroup container) { super(container); }

    /** A transition shared by several operations. */
    public static final class g_2 {
        /** The operations (as h_2 entries) this transition covers. */
        public final List<Object> c = new ArrayList<>();

        /** Adds an operation to the transition; it then waits for the transition to finish. */
        public void a(O_2.c_2 operation) {
            c.add(new h_2(operation));
            operation.b(this);
        }
    }

    /** One operation within a transition. */
    public static final class h_2 {
        public final O_2.c_2 a;

        public h_2(O_2.c_2 operation) { a = operation; }
    }
}
