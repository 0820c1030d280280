/*
 * Finishes a screen capture. When the pixel copy into the bitmap succeeds, the bitmap is written
 * as a JPEG under the app's private files directory, and a TaggedRunnable for the file runs on the
 * UI thread if the file is large enough. Every other outcome shows the capture-failed toast, and
 * the activity's handler thread is quit at the end of every path.
 */
package app.ruler.callbacks;

import android.graphics.Bitmap;
import android.view.PixelCopy;
import android.widget.Toast;

import com.zalnovex.arruler.tapemeasure.R;
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity;

import java.io.File;
import java.io.FileOutputStream;

public final class CaptureSaveListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final ArRulerActivity activity;
    public final Bitmap bitmap;

    public CaptureSaveListener(ArRulerActivity arRulerActivity, Bitmap bitmap) {
        this.activity = arRulerActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        ArRulerActivity arRulerActivity = this.activity;
        // Any result other than SUCCESS shows the failure toast.
        if (copyResult == PixelCopy.SUCCESS) {
            File folder = new File(arRulerActivity.getFilesDir(), "CameraRuler");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File imageFile = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                // Quality 90 on the 0 to 100 JPEG scale; the stream is flushed and closed before
                // the size check reads the file length.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                // Images of 40 KB or less are treated as a failed capture
                if (imageFile.length() / 1024 > 40) {
                    arRulerActivity.runOnUiThread(new TaggedRunnable(0, arRulerActivity, imageFile));
                } else {
                    Toast.makeText(arRulerActivity, arRulerActivity.getString(R.string.capture_failed), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(arRulerActivity, arRulerActivity.getString(R.string.capture_failed), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(arRulerActivity, arRulerActivity.getString(R.string.capture_failed), Toast.LENGTH_LONG).show();
        }
        arRulerActivity.mHandlerThread.quitSafely();
    }
}
