// Stand-in for Google Mobile Ads: the status passed when initialization completes.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
