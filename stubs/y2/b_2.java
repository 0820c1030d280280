// Stand-in for Play Billing BillingClient.Builder (obfuscated names): b_2.a_2 holds the context and purchases listener c.
package y2;

import android.content.Context;
import com.android.billingclient.api.PurchasesUpdatedListener;

public final class b_2 {
    private b_2() {}

    public static class a_2 {
        private final Context context;
        public PurchasesUpdatedListener c;

        public a_2(Context context) { this.context = context; }

        public PurchasesUpdatedListener getListener() { return c; }
        public a_2 setListener(PurchasesUpdatedListener listener) { c = listener; return this; }
        /** Pending purchases are accepted; this stand-in never has any. */
        public a_2 b() { return this; }
        public a_2 enablePendingPurchases() { return b(); }

        public c_2 a() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (c == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new c_2(c);
        }

        public c_2 build() { return a(); }
    }
}
