// Stand-in for Play Billing: the result of a billing call (response code and debug message).
package com.android.billingclient.api;

public class BillingResult extends a_2 {
    public BillingResult(int responseCode, String debugMessage) { a = responseCode; b = debugMessage; }
}
