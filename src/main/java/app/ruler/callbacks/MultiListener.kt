/*
 * Implements several callback interfaces in one class, and an instance answers only the callbacks
 * that match the target it was built with. invoke forwards a snapshot, a player value or media
 * info depending on kind. The ad, revenue, ruler-label and remote-config callbacks each cast the
 * target to their own type. apply and the task-result then ignore the target. A target of the
 * wrong type makes the called method throw ClassCastException.
 */
package app.ruler.callbacks

import android.os.Bundle
import android.util.Log
import app.dispatch.HelperDispatcher
import app.ads.AdLoader2
import app.ads.AdManager
import app.media.analytics.PlaybackObserver
import app.media.common.MediaInfo
import app.media.common.PlayerEvents
import app.media.player.PlaybackSnapshot
import app.media.util.ListenerGroup
import app.rating.Dimens
import app.remoteconfig.RemoteConfigActivation
import app.remoteconfig.RemoteConfigClient
import app.render.Theme
import app.sessions.SessionEventEncoding
import app.sessions.SessionRecord
import app.transport.ValueMapper
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.PhysicalRulerActivity
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class MultiListener(
    private val target: Any,
    private val kind: Int
) : ValueMapper, NativeAd.OnNativeAdLoadedListener, OnPaidEventListener,
    SuccessContinuation<Any, Any>, ListenerGroup.Action<Any>, Continuation<Any, Any> {

    // Always dispatches to a PlaybackObserver; the source argument is not kept.
    constructor(source: PlaybackObserver.Source, info: MediaInfo) : this(info, 9)

    /**
     * Any kind other than 7 or 8 takes the observer branch, including the 9 set by the secondary
     * constructor.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            7 -> { // forwards the snapshot's state to a player listener
                val listener = p1 as PlayerEvents.Listener
                val snapshot = target as PlaybackSnapshot
                listener.onActiveChanged(snapshot.stateReason, snapshot.active)
            }
            8 -> { // forwards the player's current value to a player listener
                (p1 as PlayerEvents.Listener).onPlayerUpdate((target as androidx.media3.exoplayer.d_2.a_2).`this$0`.O)
            }
            else -> { // hands the media info to an observer
                (p1 as PlaybackObserver).onMediaInfo(target as MediaInfo)
            }
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        val manager = target as AdManager
        manager.fullScreenAds.add(ad)
    }

    /**
     * The parameters are built and the value is printed before the response-info check. The print
     * therefore happens even for ads whose tracking is skipped.
     */
    override fun onPaidEvent(ad: AdValue) {
        val params = HelperDispatcher.singletonMap("country", "US")
        val interstitial = target as InterstitialAd

        params["ad_unit"] = interstitial.adUnitId
        params["ad_type"] = "Interstitial"
        params["placement"] = "place"

        println("jdoe trackingRevenueAppsFlyer inter ${interstitial} --- value = ${ad.valueMicros} (unit: ${ad.currencyCode})")

        val responseInfo: ResponseInfo? = interstitial.responseInfo
        // Tracking is skipped for an ad with no response info.
        if (responseInfo == null) return

        AdLoader2.trackRevenue(params, ad)
    }

    fun updateRulerLabels(
        angle: Float,
        textX: Float,
        textY: Float,
        priceX: Float,
        priceY: Float
    ) {
        val activity = target as PhysicalRulerActivity
        // The angle arrives in radians. Mode 3 shows degrees with one decimal and mode 4 shows
        // radians with two, while other modes leave the text unchanged. Example: 0.7854 shows as
        // 45.0° in mode 3 and 0.79 rad in mode 4.
        if (Theme.rulerUnitMode == 3) {
            val angleInDegrees = angle * 180f / Math.PI
            activity.binding.labelThree.text = String.format(activity.getString(R.string.price), String.format("%.1f°", angleInDegrees))
        }
        if (Theme.rulerUnitMode == 4) {
            activity.binding.labelThree.text =
                String.format(activity.getString(R.string.price), String.format("%.2f rad", angle))
        }

        activity.binding.iconOne.x = textX - Dimens.Units.dpToPx(40F)
        activity.binding.iconOne.y = textY - Dimens.Units.dpToPx(24F)
        activity.binding.iconOne.bringToFront()
        // Rotation is the angle in degrees minus 90, so π/2 gives 0 and 0 gives -90.
        activity.binding.iconOne.rotation = (-(90 - angle * 180 / Math.PI)).toFloat()
        activity.binding.labelThree.x = priceX - Dimens.Units.dpToPx(95F)
        // ydpi / 2.54 is pixels per centimetre, so the label sits one centimetre above half of
        // priceY less 20 dp. At 254 ydpi that term is 100 px.
        activity.binding.labelThree.y =
            (priceY / 2 - Dimens.Units.dpToPx(20f) - activity.metrics.ydpi / 2.54).toFloat()
    }

    /**
     * Encodes the record to a string and returns its UTF-8 bytes. The log names SESSION_START
     * whatever the record holds.
     */
    override fun apply(p1: Any): Any {
        val value = p1 as SessionRecord
        val encodedString = SessionEventEncoding.encoder.encode(value)
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
        return encodedString.toByteArray(Charsets.UTF_8)
    }

    /**
     * Starts loading both stores and waits with whenAllComplete, which completes even if a load
     * fails. RemoteConfigActivation then runs on the client's executor with both tasks. The
     * incoming value is ignored.
     */
    override fun then(p1: Any?): Task<Any> {
        val b = target as RemoteConfigClient

        val firstInstantiation = b.firstStore.load()
        val secondInstantiation = b.secondStore.load()

        val checkIfBothTasksAreComplete = Tasks.whenAllComplete(firstInstantiation, secondInstantiation)

        val recordUserId = RemoteConfigActivation(b, firstInstantiation, secondInstantiation)

        return checkIfBothTasksAreComplete.continueWithTask(b.executor, recordUserId)
    }

    override fun then(task: Task<Any>): Any? {
        // getResult rethrows an IOException from a failed task, and a null bundle fails as
        // SERVICE_NOT_AVAILABLE.
        val checkinResponse = task.getResult(IOException::class.java) as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // registration_id is checked before unregistered, and the first non-null value is
        // returned.
        var token = checkinResponse.getString("registration_id")
        if (token != null) {
            return token
        }
        token = checkinResponse.getString("unregistered")
        if (token != null) {
            return token
        }
        val err = checkinResponse.getString("error")
        // Every branch throws. RST maps to INSTANCE_ID_RESET and any other error string becomes
        // the message. A bundle with none of the three keys is logged with a stack trace and fails
        // as SERVICE_NOT_AVAILABLE.
        return when {
            "RST" == err -> {
                throw IOException("INSTANCE_ID_RESET")
            }
            err != null -> {
                throw IOException(err)
            }
            else -> {
                Log.w("FirebaseMessaging", "Unexpected response: $checkinResponse", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
    }

}
