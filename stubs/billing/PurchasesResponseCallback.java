// Stand-in for Play Billing PurchasesResponseListener as seen by an ad SDK (renamed name, untyped list).
package billing;

import com.android.billingclient.api.BillingResult;
import java.util.List;

public interface PurchasesResponseCallback {
    void onQueryPurchasesResponse(BillingResult result, List<Object> purchases);
}
