/*
 * Holds five objects and a kind code for a deferred call. Kind 0 calls a static method with a
 * Handler and a WebView among its arguments, and any other kind calls MediationServiceImpl.d with
 * an Activity in the fourth slot. The constructor's parameter names describe only kind 0; the
 * default branch reads the same slots as different types.
 */
package app.task;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.a_2;
import com.applovin.impl.mediation.h_2;
import com.applovin.impl.t2_2;
import com.inmobi.media.i2_2;
import com.inmobi.media.n2_2;
import com.inmobi.media.o2_2;

public final class WebViewDispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public WebViewDispatchRunnable(Object listener, Object adapter, Object notifier, Object container, Object webView, int kind) {
        this.kind = kind;
        this.first = listener;
        this.second = adapter;
        this.third = notifier;
        this.fourth = container;
        this.fifth = webView;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                n2_2.a((n2_2) this.first, (i2_2) this.second, (Handler) this.third, (o2_2) this.fourth, (WebView) this.fifth);
                break;
            // Non-zero kinds need a MediationServiceImpl in first, or the cast throws.
            default:
                MediationServiceImpl.d((MediationServiceImpl) this.first, (t2_2) this.second, (h_2) this.third, (Activity) this.fourth, (a_2.a_3) this.fifth);
                break;
        }
    }
}
