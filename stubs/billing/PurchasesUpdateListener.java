// Stand-in for Play Billing PurchasesUpdatedListener (renamed name).
package billing;

public interface PurchasesUpdateListener extends com.android.billingclient.api.PurchasesUpdatedListener {
}
