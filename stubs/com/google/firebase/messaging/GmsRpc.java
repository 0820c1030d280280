// Stand-in for Firebase Messaging's Play services RPC holder: c talks to Play services.
package com.google.firebase.messaging;

import android.content.Context;
import com.google.android.gms.cloudmessaging.Rpc;

public final class GmsRpc {
    public final Rpc c;

    GmsRpc(Context context) { c = new Rpc(context); }
}
