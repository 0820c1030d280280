// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.appevents.k_2 (internal app-events logger): events are written to the log only, nothing is sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class k_2 {
    public k_2(Context context, String applicationId) {}
    public void d(Bundle parameters, String eventName) { Log.d("FacebookAppEvents", eventName + " " + parameters); }
    public void g(Bundle parameters, String eventName) { d(parameters, eventName); }
}
