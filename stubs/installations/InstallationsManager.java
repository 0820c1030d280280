// Stand-in for FirebaseInstallations: keeps the installation entry in its store; registration is local (no backend).
package installations;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import core.CoreApp;
import persistence.EntryStore;

public class InstallationsManager {
    public static final Object LOCK = new Object();
    public final CoreApp app;
    public final EntryStore store;
    public final RefreshPolicy refreshPolicy;
    public final Set<IdListener> idListeners = new HashSet<>();
    public String cachedFid;
    public Exception lastError;
    public EntryStore.Entry lastState;

    public InstallationsManager(CoreApp app, EntryStore store, RefreshPolicy refreshPolicy) {
        this.app = app;
        this.store = store;
        this.refreshPolicy = refreshPolicy;
    }

    /** Gives the entry a fresh id and marks it registered. */
    public EntryStore.Entry register(EntryStore.Entry entry) throws InstallationsException {
        String fid = entry.fid != null ? entry.fid : UUID.randomUUID().toString();
        // Token time is in milliseconds here, while Firebase stores it in seconds.
        return new EntryStore.Entry(fid, EntryStore.Status.REGISTERED, System.currentTimeMillis());
    }

    /** Renews the token time of a registered entry. */
    public EntryStore.Entry refreshToken(EntryStore.Entry entry) throws InstallationsException {
        return new EntryStore.Entry(entry.fid, entry.registrationStatus, System.currentTimeMillis());
    }

    public synchronized void notifyError(Exception e) { lastError = e; }

    public synchronized void notifyStateReached(EntryStore.Entry entry) { lastState = entry; }

    public interface RefreshPolicy {
        boolean needsRefresh(EntryStore.Entry entry);
    }

    public interface IdListener {
        void onIdChanged();
    }
}
