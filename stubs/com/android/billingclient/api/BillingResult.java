// Stand-in for Play Billing: the result of a billing call (its response code; the debug message is not kept).
package com.android.billingclient.api;

public class BillingResult extends a_2 {
    public BillingResult(int responseCode, String debugMessage) { a = responseCode; }
}
