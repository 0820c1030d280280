/*
 * Keeps nothing but a kind code and later runs one of three no-argument static calls: kind 0, kind
 * 1, or the default for any other value.
 */
package app.task;

import com.inmobi.media.j5_2;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.cs;

public final class InitRunnable implements Runnable {
    public final int kind;

    public InitRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                j5_2.c();
                return;
            case 1:
                InMobiSdk.b();
                return;
            default:
                cs.g();
                return;
        }
    }
}
