// Stand-in for Play Billing BillingClientStateListener (renamed name, result typed as the obfuscated BillingResult).
package billing;

public interface BillingStateListener {
    void onBillingSetupFinished(com.android.billingclient.api.a_2 billingResult);
    void onBillingServiceDisconnected();
}
