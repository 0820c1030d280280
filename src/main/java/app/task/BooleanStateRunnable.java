/*
 * Defers a boolean update to one of two receivers chosen by kind: kind 0 hands it to a static
 * call, and any other kind updates a player flag and notifies its listeners only when the value
 * actually changes.
 */
package app.task;

import androidx.media3.exoplayer.d_2;

import audio.AudioEventDispatcher;

import com.inmobi.media.g4_2;

import event.BooleanChangeEvent;

public final class BooleanStateRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public BooleanStateRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        boolean hasLoaded = this.flag;
        Object receiver = this.target;
        switch (this.kind) {
            case 0:
                g4_2.a((g4_2) receiver, null, hasLoaded);
                return;
            default:
                AudioEventDispatcher dispatcher = (AudioEventDispatcher) receiver;
                d_2 player = dispatcher.listener.player;
                // Guards against duplicate notifications: if Y is already false and false arrives,
                // nothing is sent, while a change to true sets Y and then dispatches event 23.
                if (player.Y != hasLoaded) {
                    player.Y = hasLoaded;
                    BooleanChangeEvent change = new BooleanChangeEvent(hasLoaded);
                    player.m.d(23, change);
                    return;
                }
                return;
        }
    }
}
