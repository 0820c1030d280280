// Stand-in for the AdMob adapter: the key under which AdMob network extras are sent.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
