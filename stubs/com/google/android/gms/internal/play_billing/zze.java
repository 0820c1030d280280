// Stand-in for Play Billing internal helpers (obfuscated name): reads a billing result from an intent, logs warnings.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import com.android.billingclient.api.BillingResult;

public final class zze {
    public static BillingResult zzf(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            zzl(tag, "Got null intent!");
            return new BillingResult(6, "An internal error occurred.");
        }
        Object code = extras.get("RESPONSE_CODE");
        return new BillingResult(code instanceof Integer ? (Integer) code : code instanceof Long ? ((Long) code).intValue() : 6, extras.getString("DEBUG_MESSAGE", ""));
    }

    public static void zzl(String tag, String message) { Log.w(tag, message); }
}
