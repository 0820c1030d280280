// Stand-in for an SDK background task bound to a context (renamed package): runs its work off the main thread.
package background;
import android.content.Context;

public class ContextTask implements Runnable {
    public final Context context;
    public final int kind;
    public volatile boolean done;

    public ContextTask(Context context, int kind) { this.context = context; this.kind = kind; }

    @Override
    public void run() { done = true; }
}
