// Stand-in for Google Mobile Ads: an ad request with network extras.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    private final Map<String, Bundle> extras;

    protected AdRequest(Builder builder) { extras = new HashMap<>(builder.extras); }

    public Bundle getNetworkExtrasBundle(Class<?> adapter) { return extras.get(adapter.getName()); }

    public static class Builder {
        final Map<String, Bundle> extras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) { extras.put(adapter.getName(), bundle); return this; }
        public AdRequest build() { return new AdRequest(this); }
    }
}
