// Stand-in for Unity Ads SDK class com.unity3d.services.banners.BannerView: only the members the app calls, no ad service behind it.
package com.unity3d.services.banners;

public class BannerView {
    public static void a(BannerView view) {}
}
