// Stand-in for Play Billing BillingFlowParams (obfuscated names): e_2.a_2 builder (a product details params, b subscription update),
// e_2.b_2 product details params and its builder (b(details), b offer token), e_2.c_2 subscription update params.
package y2;

import java.util.ArrayList;

public final class e_2 {
    private e_2() {}

    public static final class a_2 {
        public ArrayList<Object> a;
        public c_2.a_2 b;

        public e_2 a() {
            if (a == null || a.isEmpty()) throw new IllegalArgumentException("Details of the products must be provided.");
            return new e_2();
        }
    }

    public static final class b_2 {
        private b_2() {}

        public static final class a_2 {
            private g_2 details;
            public String b;

            public a_2 b(g_2 productDetails) { details = productDetails; return this; }

            public b_2 a() {
                if (details == null) throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                return new b_2();
            }
        }
    }

    public static final class c_2 {
        public static final class a_2 {
        }
    }
}
