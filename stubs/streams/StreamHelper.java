// Stand-in for an SDK stream helper (renamed package): closes a stream, ignoring close errors.
package streams;
import java.io.IOException;
import java.io.InputStream;

public final class StreamHelper {
    private StreamHelper() {}

    public static void release(InputStream in) {
        if (in == null) return;
        try { in.close(); } catch (IOException ignored) { }
    }
}
