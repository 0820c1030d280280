// Stand-in for AndroidX TypefaceCompatUtil.mmap: maps the font file behind a content Uri.
package typeface;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class FontBuffers {
    private FontBuffers() {}

    /** Null when the file cannot be opened. */
    public static ByteBuffer map(Context context, Uri uri) {
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (pfd == null) return null;
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel ch = in.getChannel();
                return ch.map(FileChannel.MapMode.READ_ONLY, 0, ch.size());
            }
        } catch (Exception e) {
            return null;
        }
    }
}
