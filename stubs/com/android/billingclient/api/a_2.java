// Stand-in for Play Billing BillingResult (obfuscated name): response code a.
package com.android.billingclient.api;

public class a_2 {
    public int a;

    public int getResponseCode() { return a; }
}
