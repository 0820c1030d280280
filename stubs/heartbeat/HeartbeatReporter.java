// Stand-in for Firebase DefaultHeartBeatController: records the days a heartbeat was sent, per app key.
package heartbeat;
import android.content.Context;
import android.content.SharedPreferences;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import inject.ValueProvider;

public final class HeartbeatReporter {
    public final Context context;
    public final String persistenceKey;
    public final Set<Object> consumers;
    public final ValueProvider userAgent;
    public final Executor executor;

    public HeartbeatReporter(Context context, String persistenceKey, Set<Object> consumers, ValueProvider userAgent, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgent = userAgent;
        this.executor = executor;
    }

    /** Stores today's date once; returns whether it was new. */
    public boolean registerHeartBeat() {
        SharedPreferences p = context.getSharedPreferences("FirebaseHeartBeat" + persistenceKey, Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (today.equals(p.getString("last-used-date", null))) return false;
        p.edit().putString("last-used-date", today).apply();
        return true;
    }
}
