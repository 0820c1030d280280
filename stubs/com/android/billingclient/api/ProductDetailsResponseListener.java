// Stand-in for Play Billing: receives the answer to a product-details query.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<y2.g_2> productDetails);
}
