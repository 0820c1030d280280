// Stand-in for Play Billing internal protobuf coding (obfuscated name): size of an int written as a varint.
package com.google.android.gms.internal.play_billing;

public final class zzgr {
    public static int zzz(int value) {
        if (value < 0) return 10;
        int size = 1;
        while ((value >>>= 7) != 0) size++;
        return size;
    }
}
