// Stand-in for Google Mobile Ads mediation: one network configuration handed to an adapter.
package com.google.android.gms.ads.mediation;

public class MediationConfiguration {
}
