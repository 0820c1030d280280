// Stand-in for Play Billing: the proxy activity of an external-offer dialog; d receives the dialog's response code.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver d;
}
