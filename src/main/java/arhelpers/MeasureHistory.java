package arhelpers;

import android.view.MotionEvent;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Taps waiting for the AR surface. The add button queues the screen-centre event from the UI
 * thread; the GL thread takes one per frame and places a point at the current hit.
 */
public final class MeasureHistory {
  /**
   * Concurrent because the UI thread adds while the GL thread polls, with no shared lock.
   */
  public final ConcurrentLinkedQueue<MotionEvent> queuedTaps = new ConcurrentLinkedQueue<>();

  /** The same queue, under the name the activity adds to. */
  public Queue<MotionEvent> getEvents() {
    return queuedTaps;
  }
}
