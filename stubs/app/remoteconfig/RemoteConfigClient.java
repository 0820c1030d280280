// Stand-in for Firebase Remote Config's activation step: the two config stores to load, and the executor it runs on.
package app.remoteconfig;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

public final class RemoteConfigClient {
    public final ConfigStore firstStore;
    public final ConfigStore secondStore;
    public final Executor executor;

    public RemoteConfigClient(ConfigStore firstStore, ConfigStore secondStore, Executor executor) {
        this.firstStore = firstStore;
        this.secondStore = secondStore;
        this.executor = executor;
    }

    /** Stand-in for ConfigCacheClient: holds the last config as JSON text. */
    public static final class ConfigStore {
        public volatile String json;
        public ConfigStore(String json) { this.json = json; }
        public Task<Object> load() { return Tasks.forResult((Object) json); }
        public void put(String value) { json = value; }
    }
}
