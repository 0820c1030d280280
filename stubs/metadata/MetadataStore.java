// Stand-in for Crashlytics MetadataFileManager: writes session metadata as JSON files.
package metadata;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public final class MetadataStore {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public final FileStore fileStore;
    public MetadataStore(FileStore fileStore) { this.fileStore = fileStore; }

    public void writeKeyValues(String sessionId, Map<String, String> keys, boolean isInternal) {
        write(fileStore.getSessionFile(sessionId, isInternal ? "internal-keys" : "keys"), new JSONObject(keys).toString());
    }

    public void writeEntries(String sessionId, List<?> entries) {
        JSONArray array = new JSONArray();
        // Each entry is written as its String.valueOf text, whereas Crashlytics writes a JSON
        // object of each assignment's fields.
        for (Object e : entries) array.put(String.valueOf(e));
        write(fileStore.getSessionFile(sessionId, "rollouts-state"), array.toString());
    }

    private static void write(File file, String text) {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file), CHARSET)) {
            w.write(text);
        } catch (IOException e) {
            android.util.Log.w("FirebaseCrashlytics", "Error writing metadata.", e);
        }
    }

    /** Session files live under root/sessionId/. */
    public static final class FileStore {
        public final File root;
        public FileStore(File root) { this.root = root; }

        public File getSessionFile(String sessionId, String name) {
            File dir = new File(root, sessionId);
            dir.mkdirs();
            return new File(dir, name);
        }
    }
}
