// Stand-in for Remote Config's activate(): copies the fetched config into the active store when it loaded and differs.
package app.remoteconfig;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;

public final class RemoteConfigActivation implements Continuation<List<Task<?>>, Task<Object>> {
    private final RemoteConfigClient client;
    private final Task<Object> fetched;
    private final Task<Object> active;

    public RemoteConfigActivation(RemoteConfigClient client, Task<Object> fetched, Task<Object> active) {
        this.client = client;
        this.fetched = fetched;
        this.active = active;
    }

    @Override
    public Task<Object> then(Task<List<Task<?>>> ignored) {
        if (!fetched.isSuccessful() || fetched.getResult() == null) return Tasks.forResult((Object) Boolean.FALSE);
        Object f = fetched.getResult();
        Object a = active.isSuccessful() ? active.getResult() : null;
        // Compares whole values here, while Remote Config compares only the two configs' fetch
        // times.
        if (f.equals(a)) return Tasks.forResult((Object) Boolean.FALSE);
        client.secondStore.put(String.valueOf(f));
        return Tasks.forResult((Object) Boolean.TRUE);
    }
}
