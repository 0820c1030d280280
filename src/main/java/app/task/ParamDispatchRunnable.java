/*
 * Defers one of twelve static calls, each taking three arguments stored in the request, listener
 * and context slots. The dedicated constructor fixes kind 8 for the init request path. The generic
 * one lets the caller choose the kind, and any value above 10 or below 0 falls to the default
 * branch. The slot names fit kind 8 only; other kinds reuse the slots for unrelated types, such as
 * a String in listener for kind 1.
 */
package app.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.impl.g4_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.r1_2;
import com.applovin.impl.sdk.k_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxError;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.Cd;
import com.inmobi.media.X5_2;
import com.inmobi.media.i2_2;
import com.inmobi.media.o2_2;
import com.ironsource.o4_2;
import com.ironsource.o4_2$c;
import com.ironsource.yl;
import com.unity3d.ads.UnityAds;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.internal.downloader.a_2;
import com.vungle.ads.internal.load.c_2;
import com.vungle.ads.internal.load.c_2$b;

public final class ParamDispatchRunnable implements Runnable {
    public final int kind;
    public final Object request;
    public final Object listener;
    public final Object context;

    public ParamDispatchRunnable(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        this.kind = 8;
        this.context = context;
        this.request = request;
        this.listener = listener;
    }

    /**
     * The argument order here is request, listener, context, unlike the kind 8 constructor, which
     * takes context first.
     */
    public ParamDispatchRunnable(Object request, Object listener, Object context, int kind) {
        this.kind = kind;
        this.request       = request;
        this.listener = listener;
        this.context       = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Cd.a((AdConfig.WebAssetCacheConfig) request, (Cd) listener, (Context) context);
                break;
            case 1:
                X5_2.b((X5_2) request, (String) listener, (String) context);
                break;
            case 2:
                o2_2.a((i2_2) request, (o2_2) listener, (Handler) context);
                break;
            case 3:
                MaxFullscreenAdImpl.b_2.a((MaxFullscreenAdImpl.b_2) request, (String) listener, (MaxError) context);
                break;
            case 4:
                r1_2.o((r1_2) request, (com.applovin.impl.b_2) listener, (g4_2) context);
                break;
            case 5:
                // Kind 5 passes context uncast, so any object is accepted there, while listener
                // must be a Long.
                n_2.a((n_2) request, (Long) listener, context);
                break;
            case 6:
                ImageViewUtils.g((k_2) request, (Bitmap) listener, (ImageView) context);
                break;
            case 7:
                o4_2$c.c((o4_2) request,  (String) listener, (o4_2.d_2) context);
                break;
            case 8:
                // Kind 8 reorders the slots back to context, request, listener for the call.
                yl.d((Context) context, (LevelPlayInitRequest) request, (LevelPlayInitListener) listener);
                break;
            case 9:
                ShowOperationState.c((ShowOperationState) request, (UnityAds.UnityAdsShowError) listener, (String) context);
                break;
            case 10:
                c_2$b.b((c_2) request, (com.vungle.ads.internal.downloader.c_2) listener, (a_2.a_3) context);
                break;
            // Any other kind, including negative values, reaches here and needs a Handler in
            // listener and a WebView in context.
            default:
                com.vungle.ads.internal.ui.b_2.c((com.vungle.ads.internal.ui.b_2) request, (Handler) listener, (WebView) context);
                break;
        }
    }
}
