// Stand-in for Play Billing BillingClient.Builder (renamed name): same builder as y2.b_2.a_2.
package billing;

import android.content.Context;

public class BillingClientBuilder extends y2.b_2.a_2 {
    public BillingClientBuilder(Context context) { super(context); }
}
