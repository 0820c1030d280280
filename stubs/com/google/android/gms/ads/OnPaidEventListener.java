// Stand-in for Google Mobile Ads: paid-event listener (this stand-in sends no paid events).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
