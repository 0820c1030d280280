package measure;

import android.app.Activity;
import android.view.MotionEvent;

import com.google.ar.core.Session;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import arhelpers.MeasureHistory;
import model.AnchorRecord;

/**
 * The AR screen's measuring state, made when ARCore turns out to be available: the session, the
 * tap queue, the placed points and the undo groups waiting for redo. The activity and its
 * callbacks read some fields under a second name; those getters return the same objects.
 */
public final class MeasureController {
  public final int kind;
  public Session session;
  /**
   * A weak reference, so this controller does not keep a finished activity alive.
   */
  public WeakReference<Activity> activityRef;
  public boolean installRequested;
  public MeasureHistory tapHelper;
  /** Every placed point, shared with ArRulerSurface, which draws it. */
  public ArrayList<AnchorRecord> anchors;
  /** Groups of points taken off by undo, newest first; redo puts the first one back. */
  public ArrayList<ArrayList<AnchorRecord>> points;
  /** The screen-centre tap that the add button queues. */
  public MotionEvent motionEvent;

  /**
   * Only kind is set here; every other field stays null or false until assigned.
   */
  public MeasureController(int kind) {
    this.kind = kind;
  }

  public WeakReference<Activity> getWeakRef() { return activityRef; }
  public MeasureHistory getHistory() { return tapHelper; }
  public MotionEvent getPendingEvent() { return motionEvent; }

  /**
   * Both pairs of accessors read and write the same points list. The undo stack and the secondary
   * anchors are one object, and setting either replaces both.
   */
  public ArrayList<ArrayList<AnchorRecord>> getUndoStack() { return points; }
  public void setUndoStack(ArrayList<ArrayList<AnchorRecord>> groups) { points = groups; }
  public ArrayList<ArrayList<AnchorRecord>> getSecondaryAnchors() { return points; }
  public void setSecondaryAnchors(ArrayList<ArrayList<AnchorRecord>> groups) { points = groups; }
}
