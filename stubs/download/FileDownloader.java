// Stand-in for the Facebook SDK's file downloader (renamed package): copies the URL to the file on a background thread and reports the file when the copy succeeds.
package download;

import android.util.Log;
import java.io.File;

public class FileDownloader {
    private final String url;
    private final File destination;
    private final Callback callback;
    public FileDownloader(String url, File destination, Callback callback) { this.url = url; this.destination = destination; this.callback = callback; }
    public void execute() {
        new Thread(() -> {
            try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                java.nio.file.Files.copy(in, destination.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                callback.onDownloaded(destination);
            } catch (Exception e) { Log.w("FileDownloader", "download failed: " + url, e); }
        }).start();
    }
    public interface Callback {
        void onDownloaded(File file);
    }
}
