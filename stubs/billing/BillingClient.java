// Stand-in for Play Billing BillingClient (renamed name): the same client as com.android.billingclient.api.BillingClient.
package billing;

import com.android.billingclient.api.PurchasesUpdatedListener;

public abstract class BillingClient extends com.android.billingclient.api.BillingClient {
    protected BillingClient(PurchasesUpdatedListener listener) { super(listener); }
}
