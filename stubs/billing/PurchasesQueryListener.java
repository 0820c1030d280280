// Stand-in for Play Billing PurchasesResponseListener (renamed name).
package billing;

public interface PurchasesQueryListener extends com.android.billingclient.api.PurchasesResponseListener {
}
