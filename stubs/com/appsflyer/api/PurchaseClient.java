// Stand-in for AppsFlyer purchase connector class com.appsflyer.api.PurchaseClient: observing transactions does nothing (no store or validation server here).
package com.appsflyer.api;

import android.content.Context;
import java.util.List;
import java.util.Map;

public class PurchaseClient {
    /**
     * Does nothing in this stub, unlike the AppsFlyer purchase connector, which starts observing
     * store purchase transactions here.
     */
    public void startObservingTransactions() {}
    public static class Builder {
        public Builder(Context context, Store store) {}
        public Builder logSubscriptions(boolean enabled) { return this; }
        public Builder autoLogInApps(boolean enabled) { return this; }
        public Builder setSandbox(boolean sandbox) { return this; }
        public Builder setSubscriptionPurchaseEventDataSource(SubscriptionPurchaseEventDataSource source) { return this; }
        public Builder setInAppPurchaseEventDataSource(InAppPurchaseEventDataSource source) { return this; }
        public Builder setSubscriptionValidationResultListener(Object listener) { return this; }
        public Builder setInAppValidationResultListener(Object listener) { return this; }
        public PurchaseClient build() { return new PurchaseClient(); }
    }
    public interface InAppPurchaseEventDataSource {
        Map<String, Object> onNewPurchases(List<?> purchases);
    }
    public interface SubscriptionPurchaseEventDataSource {
        Map<String, Object> onNewPurchases(List<?> purchases);
    }
}
