/*
 * Handles how the confirmation dialog shown over a captured image in ShowCaptureActivity ends.
 * onResult hides the navigation bar again. On a declined result it closes the activity, first
 * deleting the image file when the activity was not opened from home. onDismiss renames the image
 * to the name typed in tvFileName, then either closes the activity or, for non-pro users, may show
 * an interstitial ad instead. Both callbacks read the activity's fromHome, imagePath, fileName and
 * binding directly, so these must already be set when the dialog reports back.
 */
package app.ruler.callbacks

import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import app.ads.AdManager
import app.ads.RemoteConfig
import app.rating.hideNavigationBar
import app.rating.isAdCooldownOver
import app.ruler.dialog.MessageDialog
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity
import insets.WindowInsetsHelper
import java.io.File
import java.io.IOException

class CaptureActivityListener(val activity: ShowCaptureActivity) : MessageDialog.ConfirmListener {

    /**
     * Only a false result can finish the activity here; fromHome decides whether the captured file
     * is deleted first.
     */
    override fun onResult(isConfirmed: Boolean) {
        // On API 30 and later the bar is hidden through WindowInsetsController; the !! throws if
        // the window has no controller yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.insetsController!!.hide(WindowInsets.Type.navigationBars())
            WindowInsetsHelper.configureBehavior(activity.window.insetsController!!)
        }
        // The legacy flags are applied on every API level, so on 30 and later they follow the
        // controller call; IMMERSIVE_STICKY lets a swipe show the bar only for a moment.
        activity.window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // Declined and not from home: the file at imagePath is removed, and the activity finishes
        // whichever way the delete goes, since its boolean result is not checked.
        if (!activity.fromHome && !isConfirmed) {
            val imageFile = File(activity.imagePath)
            try {
                imageFile.delete()
            } catch (e: IOException) {
                activity.finish()
            } catch (e: NullPointerException) {
                activity.finish()
            }
            activity.finish()
        }
        if (activity.fromHome && !isConfirmed) {
            activity.finish()
        }

    }

    override fun onDismiss() {

        hideNavigationBar(activity)
        // From home, the rename is tried even when the text equals the old name; the toast and
        // save-button image change only when renameImageFile returns true.
        if (activity.fromHome) {
            val imageFile = File(activity.imagePath)
            val newName = activity.binding.tvFileName.text.toString()
            if (activity.renameImageFile(imageFile, newName)) {
                Toast.makeText(
                    activity,
                    String.format(activity.getString(R.string.image_saved), activity.binding.tvFileName.text.toString()),
                    Toast.LENGTH_SHORT
                ).show()
                activity.binding.btnSave.setImageResource(R.drawable.bg_image_border)
            }
            // A missing SETTINGS_IS_PRO key counts as non-pro, so ads stay possible.
            val prefs = activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
            val isPro = prefs.getBoolean("SETTINGS_IS_PRO", false)
            if (!isPro) {
                if (RemoteConfig.instance == null) {
                    RemoteConfig.instance = RemoteConfig()
                }
                // The ad is shown only when the remote flag android_inter_show_capture is true and
                // isAdCooldownOver returns true; every other case finishes at once.
                if (RemoteConfig.instance!!.getBoolean("android_inter_show_capture")) {
                    val isCoolDownOver = isAdCooldownOver()
                    if (isCoolDownOver) {
                        // No finish call on this path: the activity stays open and the next step
                        // is left to the CaptureDialogCallback and ThunkFunction passed in, both
                        // built with code 1.
                        AdManager.getInstance(activity.applicationContext).showInterstitialAd(activity,
                        null, CaptureDialogCallback(activity, 1), ThunkFunction(activity, 1))
                    } else {
                        activity.finish()
                    }
                } else {
                    activity.finish()
                }
            } else {
                activity.finish()
            }
        }

        // Not from home, the rename is tried only when the typed name differs from
        // activity.fileName, then the activity always finishes; no ad is considered here.
        if (!activity.fromHome) {
            if (activity.binding.tvFileName.text.toString() != activity.fileName) {
                val imageFile = File(activity.imagePath)
                val newName = activity.binding.tvFileName.text.toString()
                if (activity.renameImageFile(imageFile, newName)) {
                    Toast.makeText(
                        activity,
                        String.format(activity.getString(R.string.image_saved), activity.binding.tvFileName.text.toString()),
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.binding.btnSave.setImageResource(R.drawable.bg_image_border)
                }
            }
            activity.finish()
        }
    }
}
