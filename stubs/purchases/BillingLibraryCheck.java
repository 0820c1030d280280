// Stand-in for the Facebook SDK's billing library check (renamed package): true when the Play Billing client is on the classpath.
package purchases;

public class BillingLibraryCheck {
    public static boolean isAvailable() {
        try { Class.forName("com.android.billingclient.api.BillingClient"); return true; } catch (ClassNotFoundException e) { return false; }
    }
}
