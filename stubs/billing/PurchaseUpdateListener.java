// Stand-in for Play Billing PurchasesUpdatedListener as seen by the purchase connector (renamed name, untyped list).
package billing;

import com.android.billingclient.api.BillingResult;
import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingResult result, List<?> purchases);
}
