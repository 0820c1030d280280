// Stand-in for Play Billing AcknowledgePurchaseResponseListener (obfuscated name).
package y2;

public interface a_2 {
    void a(com.android.billingclient.api.a_2 billingResult);
}
