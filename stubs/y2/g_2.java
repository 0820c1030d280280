// Stand-in for Play Billing ProductDetails (obfuscated names): c product id, d type, h subscription offers, a() the one-time offer;
// a_2 one-time offer / b_2 pricing phase (a formatted price, b micros, c currency), c_2 pricing phases (a list), d_2 offer (c token, d phases).
package y2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Collections;
import java.util.List;

public class g_2 implements billing.ProductDetails {
    public final String c, d;
    public final List<d_2> h;
    private final a_2 oneTime;

    g_2(String productId, String type, long micros, String currency, String billingPeriod) {
        c = productId;
        d = type;
        if ("inapp".equals(type)) { oneTime = new a_2(micros, currency); h = null; }
        else { oneTime = null; h = Collections.singletonList(new d_2(productId + ":" + billingPeriod, new b_2(micros, currency))); }
    }

    public a_2 a() { return oneTime; }
    public String getProductId() { return c; }
    public String getProductType() { return d; }
    public a_2 getOneTimeOffer() { return oneTime; }
    public List<d_2> getSubscriptionOffers() { return h; }

    public static class a_2 {
        public final String a, c;
        public final long b;

        a_2(long micros, String currency) {
            // Formatted in the device locale, not as Play formats it.
            NumberFormat format = NumberFormat.getCurrencyInstance();
            format.setCurrency(Currency.getInstance(currency));
            a = format.format(micros / 1_000_000.0);
            b = micros;
            c = currency;
        }

        public String getFormattedPrice() { return a; }
        public long getPriceAmountMicros() { return b; }
        public String getPriceCurrencyCode() { return c; }
    }

    public static final class b_2 extends a_2 {
        b_2(long micros, String currency) { super(micros, currency); }
    }

    public static final class c_2 {
        public final ArrayList<b_2> a;

        c_2(ArrayList<b_2> phases) { a = phases; }

        public ArrayList<b_2> getPricingPhaseList() { return a; }
    }

    public static final class d_2 {
        public final String c;
        public final c_2 d;

        d_2(String offerToken, b_2 phase) { c = offerToken; d = new c_2(new ArrayList<>(Collections.singletonList(phase))); }

        public c_2 getPricingPhases() { return d; }
    }
}
