// Stand-in for Play Billing BillingClientStateListener (obfuscated name).
package y2;

import com.android.billingclient.api.BillingResult;

public interface d_2 {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
