// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.gl (banner ad view core): no ad service here, so a failed load reaches the banner listener's failure callback.
package com.ironsource;

public class gl {
    public com.unity3d.mediation.banner.LevelPlayBannerAdViewListener listener;
    public static void i(gl banner) {}
    public static void k(gl banner) {}
    public static void r(gl banner, String message) {}
    public static void j(gl banner, com.unity3d.mediation.banner.LevelPlayBannerAdViewListener listener) { if (banner != null) banner.listener = listener; }
    public static void q(com.unity3d.mediation.LevelPlayAdError error, gl banner) { if (banner != null && banner.listener != null) banner.listener.onAdLoadFailed(error); }
    public static void g(boolean flag, com.unity3d.mediation.LevelPlayAdInfo info, gl banner) {}
    public static void o(com.unity3d.mediation.LevelPlayAdInfo info, gl banner) {}
}
