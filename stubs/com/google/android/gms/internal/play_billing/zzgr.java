// Stand-in for Play Billing internal protobuf coding (obfuscated name): size of an int written as a varint.
package com.google.android.gms.internal.play_billing;

public final class zzgr {
    public static int zzz(int value) { return com.google.android.gms.internal.ads.zzgya.zzD(value); }
}
