/*
 * Touch listener passing each event to a static handler whose return value tells the view whether
 * the event was consumed.
 */
package app.task;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Ua;

public final class ViewTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return Ua.a(view, motionEvent);
    }
}
