// Stand-in for InMobi SDK class com.inmobi.commons.core.configs.AdConfig: only the members the app calls, no ad service behind it.
package com.inmobi.commons.core.configs;

public class AdConfig {
    public static class WebAssetCacheConfig {}
}
