/*
 * Serves as a shared callback for three unrelated owners by holding an untyped target and casting
 * it in each method to the type that method needs. Activity results expect a
 * ProxyBillingActivityV2, video completion expects a FacebookNativeAd, and openImage expects a
 * MeasureListFragment, so a target of any other type throws ClassCastException. The fullscreen,
 * pause, play and volume callbacks do nothing. openImage either asks for confirmation before
 * deleting, using a MessageDialog wired to DeleteFileCallback, or opens the image in
 * ShowCaptureActivity.
 */
package app.measure.menu

import app.notifications.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentManager
import app.ruler.dialog.MessageDialog
import com.android.billingclient.api.ProxyBillingActivityV2
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.internal.play_billing.zze
import mediation.FacebookNativeAd

class CallbackAdapter(private val target: Any) : MediaViewListener, ActivityResultCallback<ActivityResult> {
    // Passes the billing response of the external offer dialog back to the waiting receiver and closes the proxy activity
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as ProxyBillingActivityV2
        val data = result.data
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        val receiver = activity.d
        receiver?.send(responseCode, data?.extras)
        val resultCode = result.resultCode
        // The receiver has already been sent the code by this point. Only a result code other than
        // -1 (Activity.RESULT_OK) or a non-zero billing response code is logged, and the activity
        // finishes in every case.
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
            )
        }
        activity.finish()
    }

    override fun onComplete(mediaView: MediaView?) {
        // If the mediation callback is null, completion is silently dropped.
        val usageReportListener = (target as FacebookNativeAd).mediationCallback
        usageReportListener?.onVideoComplete()
    }

    /**
     * This and the following MediaViewListener callbacks are left empty, so only video completion
     * is forwarded.
     */
    override fun onEnterFullscreen(mediaView: MediaView?) {

    }

    override fun onExitFullscreen(mediaView: MediaView?) {

    }

    override fun onFullscreenBackground(mediaView: MediaView?) {

    }

    override fun onFullscreenForeground(mediaView: MediaView?) {

    }

    override fun onPause(mediaView: MediaView?) {

    }

    override fun onPlay(mediaView: MediaView?) {

    }

    override fun onVolumeChange(mediaView: MediaView?, volume: Float) {

    }

    fun openImage(path: String, showDeleteDialog: Boolean) {
        // The bare cast checks the type and smart-casts the val, so later lines use target as a
        // MeasureListFragment.
        target as MeasureListFragment
        if(showDeleteDialog) {
            val dialog=MessageDialog()
            // Deletion does not happen here; DeleteFileCallback removes the file at path when the
            // dialog is dismissed.
            dialog.setConfirmListener(DeleteFileCallback(target, path))
            val bundle=Bundle()
            bundle.putString("KEY_TITLE_POPUP",target.getString(R.string.txt_delete_file))
            bundle.putString("KEY_ACTION_POSITIVE",target.getString(R.string.format_str))
            bundle.putString("KEY_DELETE_IMG","delete")
            dialog.arguments=bundle
            // Any exception thrown while showing, for example once the fragment manager has saved
            // its state, is swallowed, and no dialog appears.
            try {
                if (!dialog.isAdded) {
                    val ft: FragmentManager = target.requireActivity().supportFragmentManager
                    dialog.show(ft, "")
                }
            }catch (e:Exception){}
        }else {
            // The hosting activity must be a HomeActivity, which also serves as the context for
            // analytics and for starting the viewer.
            val context=target.activity as HomeActivity
            AnalyticsTracker.getInstance(context).logEvent("android_click_image")
            val intent = Intent(context, ShowCaptureActivity::class.java)
            // ShowCaptureActivity reads the file path and the originating screen from these two
            // extras.
            intent.putExtra("KEY_PATH_FILE", path)
            intent.putExtra("KEY_FROM_ACTION", "home")
            context.startActivity(intent)
        }
    }
}
