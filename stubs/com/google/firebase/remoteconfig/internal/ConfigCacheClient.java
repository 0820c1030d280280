// Stand-in for Firebase Remote Config's ConfigCacheClient, the fetched-config cache: the cached fetch task.
package com.google.firebase.remoteconfig.internal;
import com.google.android.gms.tasks.Task;

public class ConfigCacheClient {
    public Task<b_2> cachedTask;
}
