/*
 * Captures a kind code, a boolean and three objects so a later thread can make one deferred static
 * call; run picks the target by kind and casts the stored objects back to the parameter types that
 * call expects.
 */
package app.task;

import com.inmobi.media.A8_2;
import com.inmobi.media.C8_2;
import com.inmobi.media.L8;
import com.inmobi.media.X1_2;
import com.inmobi.media.f5_2;
import com.inmobi.media.u2_2;

public final class AdDispatchRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;

    public AdDispatchRunnable(int kind, Object listeners, Object webView, Object content, boolean flag) {
        this.kind = kind;
        this.first = listeners;
        this.flag = flag;
        this.second = webView;
        this.third = content;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                A8_2.a((C8_2) this.first, this.flag, (A8_2) this.second, (L8) this.third);
                break;
            // Every kind other than 0 lands here, where the first object must be a String or the
            // cast throws ClassCastException.
            default:
                u2_2.b((String) this.first, this.flag, (f5_2) this.second, (X1_2) this.third);
                break;
        }
    }
}
