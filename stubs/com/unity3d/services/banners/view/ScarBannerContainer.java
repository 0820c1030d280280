// Stand-in for Unity Ads SDK class com.unity3d.services.banners.view.ScarBannerContainer: only the members the app calls, no ad service behind it.
package com.unity3d.services.banners.view;

public class ScarBannerContainer {
    public static void a(ScarBannerContainer container) {}
}
