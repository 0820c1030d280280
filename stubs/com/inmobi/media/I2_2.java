// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.I2_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

import java.util.ArrayList;

public class I2_2 {
    public static void a(ArrayList<?> items) {}
}
