// Stand-in for an SDK background task bound to a context (renamed package): nothing to run here.
package background;
import android.content.Context;

public class ContextTask implements Runnable {
    public ContextTask(Context context, int kind) {}

    @Override
    public void run() {}
}
