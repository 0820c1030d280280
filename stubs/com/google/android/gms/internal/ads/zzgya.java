// Stand-in for Google Mobile Ads internal protobuf coding (obfuscated name): size of an int written as a varint.
package com.google.android.gms.internal.ads;

public final class zzgya {
    public static int zzD(int value) {
        if (value < 0) return 10;
        int size = 1;
        while ((value >>>= 7) != 0) size++;
        return size;
    }
}
