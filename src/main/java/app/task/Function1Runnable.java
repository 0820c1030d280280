/*
 * Defers one of two static calls that take the same function and adapter pair; kind 0 selects the
 * first, and any other kind value selects the second.
 */
package app.task;

import com.inmobi.media.qa;
import com.inmobi.media.wa;

import kotlin.jvm.functions.Function1;

public final class Function1Runnable implements Runnable {
    public final int kind;
    public final Function1 function;
    public final wa adapter;

    public Function1Runnable(Function1 function, wa adapter, int kind) {
        this.kind = kind;
        this.function = function;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                qa.a(function, adapter);
                return;
            default:
                wa.b(function, adapter);
                return;
        }
    }
}
