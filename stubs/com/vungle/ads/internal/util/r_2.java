// Stand-in for Vungle (Liftoff) SDK internal (obfuscated) class com.vungle.ads.internal.util.r_2: only the members the app calls, no ad service behind it.
package com.vungle.ads.internal.util;

import kotlin.jvm.functions.Function0;

public class r_2 {
    public static void b(Object block) { ((Function0<?>) block).invoke(); }
}
