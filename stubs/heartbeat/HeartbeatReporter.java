// Stand-in for Firebase DefaultHeartBeatController: only the constructor the app's component factory calls; no heartbeat is recorded.
package heartbeat;
import android.content.Context;
import java.util.Set;
import java.util.concurrent.Executor;
import inject.ValueProvider;

public final class HeartbeatReporter {
    public HeartbeatReporter(Context context, String persistenceKey, Set<Object> consumers, ValueProvider userAgent, Executor executor) {}
}
