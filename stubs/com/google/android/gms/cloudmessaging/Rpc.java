// Stand-in for Play services cloud messaging RPC: there is no Play services on this device, so calls fail with SERVICE_NOT_AVAILABLE.
package com.google.android.gms.cloudmessaging;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;

public class Rpc {
    public Rpc(Context context) {}

    public Task<Void> setRetainProxiedNotifications(boolean retain) { return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE")); }
    public Task<Object> getProxiedNotificationData() { return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE")); }
}
