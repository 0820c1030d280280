// Stand-in for Play Billing BillingResult (obfuscated name): response code a and debug message b.
package com.android.billingclient.api;

public class a_2 {
    public int a;
    public String b;

    public int getResponseCode() { return a; }
    public String getDebugMessage() { return b; }
}
