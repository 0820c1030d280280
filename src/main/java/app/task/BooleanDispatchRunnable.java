/*
 * Packages a boolean and two objects with a kind code so one of four static calls can run later,
 * for example when posted to a handler. Each typed constructor fixes its kind (0 or 1) and slot
 * layout, and the generic constructor takes the kind from the caller for the listener-and-ad
 * branches.
 */
package app.task;

import com.applovin.impl.l2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.inmobi.media.X5_2;
import com.inmobi.media.f5_2;
import com.inmobi.media.u2_2;
import com.ironsource.gl;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class BooleanDispatchRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public BooleanDispatchRunnable(X5_2 config, boolean flag, String message) {
        this.kind = 0;
        this.first = config;
        this.flag = flag;
        this.second = message;
    }

    /**
     * Stores the id in second and the request in first, the reverse of the argument order, because
     * the kind 1 branch of run reads them that way.
     */
    public BooleanDispatchRunnable(String id, boolean flag, f5_2 request) {
        this.kind = 1;
        this.second = id;
        this.flag = flag;
        this.first = request;
    }

    public BooleanDispatchRunnable(boolean flag, Object listener, Object ad, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = listener;
        this.second = ad;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                X5_2.a((X5_2) this.first, this.flag, (String) this.second);
                break;
            case 1:
                u2_2.c((String) this.second, this.flag, (f5_2) this.first);
                break;
            case 2:
                l2_2.t(this.flag, (MaxAdViewAdListener) this.first, (MaxAd) this.second);
                break;
            default:
                gl.g(this.flag, (LevelPlayAdInfo) this.first, (gl) this.second);
                break;
        }
    }
}
