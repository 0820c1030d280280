// Stand-in for Play Billing BillingClient: no billing service; a catalogue answers product queries, nothing is ever paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps constructed clients in a weak set so deliverPurchaseForTest reaches those not yet
 * collected; product data comes from a lazily loaded properties catalogue.
 */
public abstract class BillingClient {
    private static final Set<BillingClient> LIVE = Collections.newSetFromMap(new WeakHashMap<>());
    private static Properties catalogue;
    protected final PurchasesUpdatedListener listener;

    protected BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
        synchronized (LIVE) { LIVE.add(this); }
    }

    public static y2.b_2.a_2 newBuilder(Context context) { return new y2.b_2.a_2(context); }

    public abstract void startConnection(y2.d_2 listener);
    public abstract void startConnection(billing.BillingStateListener listener);
    public abstract void queryProductDetailsAsync(y2.k_2 params, ProductDetailsResponseListener listener);
    public abstract void queryPurchasesAsync(y2.l_2 params, PurchasesResponseListener listener);
    public abstract void acknowledgePurchase(C3.c_2 params, y2.a_2 listener);
    public abstract BillingResult launchBillingFlow(Activity activity, y2.e_2 params);

    /** Test hook, the only way a purchase reaches the app: hands it to every client's PurchasesUpdatedListener as a successful flow. */
    public static void deliverPurchaseForTest(Purchase purchase) {
        List<BillingClient> clients;
        synchronized (LIVE) { clients = new ArrayList<>(LIVE); }
        for (BillingClient c : clients) if (c.listener != null) c.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>(Collections.singletonList(purchase)));
    }

    /** Product id -> "type,priceMicros,currency,billingPeriod", read from catalogue.properties beside this class. */
    protected static synchronized Properties catalogue() {
        // A missing resource or read error leaves an empty or partial catalogue, never reloaded.
        if (catalogue == null) {
            catalogue = new Properties();
            try (InputStream in = BillingClient.class.getResourceAsStream("catalogue.properties")) {
                if (in != null) catalogue.load(in);
            } catch (IOException ignored) {
            }
        }
        return catalogue;
    }

    public static final class BillingResponseCode {
        public static final int OK = 0, USER_CANCELED = 1, DEVELOPER_ERROR = 5;
    }
}
