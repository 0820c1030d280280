// Stand-in for Google Ad Manager: an ad request.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    AdManagerAdRequest(Builder b) { super(b); }

    public static final class Builder extends AdRequest.Builder {
        @Override public AdManagerAdRequest build() { return new AdManagerAdRequest(this); }
    }
}
