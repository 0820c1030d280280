// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.Cd: only the members the app calls, no ad service behind it.
package com.inmobi.media;

import android.content.Context;

public class Cd {
    public static void a(com.inmobi.commons.core.configs.AdConfig.WebAssetCacheConfig config, Cd cache, Context context) {}
}
