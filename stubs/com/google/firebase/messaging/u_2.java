// Stand-in for Firebase Messaging (obfuscated name): records the proxy-retention setting once Play services accepted it.
package com.google.firebase.messaging;

import android.content.Context;
import com.google.android.gms.tasks.OnSuccessListener;

public final class u_2 implements OnSuccessListener<Object> {
    private final Context context;
    private final boolean retain;

    public u_2(Context context, boolean retain) { this.context = context; this.retain = retain; }

    @Override public void onSuccess(Object unused) { v_2.a(context).edit().putBoolean("proxy_retention", retain).apply(); }
}
