// Stand-in for Firebase PersistedInstallation: the installation entry kept in SharedPreferences.
package persistence;
import android.content.Context;
import android.content.SharedPreferences;

public final class EntryStore {
    private final SharedPreferences prefs;
    /**
     * Stores the entry in SharedPreferences with only fid, status and token time, whereas Firebase
     * keeps a JSON file with token fields too.
     */
    public EntryStore(Context context, String name) { prefs = context.getSharedPreferences("PersistedInstallation." + name, Context.MODE_PRIVATE); }

    public synchronized Entry read() {
        Status status = Status.values()[prefs.getInt("Status", Status.ATTEMPT_MIGRATION.ordinal())];
        return new Entry(prefs.getString("Fid", null), status, prefs.getLong("TokenCreationEpochInSecs", 0L));
    }

    public synchronized Entry write(Entry entry) {
        prefs.edit().putString("Fid", entry.fid).putInt("Status", entry.registrationStatus.ordinal()).putLong("TokenCreationEpochInSecs", entry.tokenTime).commit();
        return entry;
    }

    public enum Status { ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR }

    public static final class Entry {
        public final String fid;
        public final Status registrationStatus;
        public final long tokenTime;
        public Entry(String fid, Status status, long tokenTime) { this.fid = fid; this.registrationStatus = status; this.tokenTime = tokenTime; }
        public Status currentStatus() { return registrationStatus; }
    }
}
