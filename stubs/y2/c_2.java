// Stand-in for the Play Billing client (obfuscated name): connects at once, answers product queries from the catalogue,
// purchase queries with no purchases, acknowledgements with OK and every purchase flow as cancelled. Answers come on the main looper.
package y2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import java.util.ArrayList;
import java.util.List;

public class c_2 extends billing.BillingClient {
    private final Handler main = new Handler(Looper.getMainLooper());

    c_2(PurchasesUpdatedListener listener) { super(listener); }

    private static BillingResult ok() { return new BillingResult(BillingResponseCode.OK, ""); }

    public void d(d_2 l) { startConnection(l); }
    public void b(k_2 params, ProductDetailsResponseListener l) { queryProductDetailsAsync(params, l); }
    public void c(l_2 params, PurchasesResponseListener l) { queryPurchasesAsync(params, l); }
    public void e(C3.c_2 params, a_2 l) { acknowledgePurchase(params, l); }
    public BillingResult g(Activity activity, e_2 params) { return launchBillingFlow(activity, params); }

    @Override public void startConnection(d_2 l) { main.post(() -> l.onBillingSetupFinished(ok())); }
    @Override public void startConnection(billing.BillingStateListener l) { main.post(() -> l.onBillingSetupFinished(ok())); }

    @Override public void queryProductDetailsAsync(k_2 params, ProductDetailsResponseListener l) {
        List<g_2> found = new ArrayList<>();
        for (k_2.b_2 p : params.products) {
            String entry = catalogue().getProperty(p.a);
            if (entry == null) continue;
            String[] f = entry.split(",", -1);
            if (f[0].equals(p.b)) found.add(new g_2(p.a, f[0], Long.parseLong(f[1]), f[2], f[3]));
        }
        main.post(() -> l.onProductDetailsResponse(ok(), found));
    }

    @Override public void queryPurchasesAsync(l_2 params, PurchasesResponseListener l) {
        main.post(() -> l.onQueryPurchasesResponse(ok(), new ArrayList<>()));
    }

    @Override public void acknowledgePurchase(C3.c_2 params, a_2 l) {
        boolean valid = params.a != null && !params.a.isEmpty();
        main.post(() -> l.a(valid ? ok() : new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.")));
    }

    /** The flow is launched, and the user backs out of it: the listener gets USER_CANCELED and no purchase. */
    @Override public BillingResult launchBillingFlow(Activity activity, e_2 params) {
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled."), null));
        return ok();
    }
}
