/*
 * A single adapter that implements many callback interfaces, so one object can be registered
 * wherever any of them is expected. Each override casts `target` to the type that callback needs,
 * so only the overrides that match the target's real type work. The others throw on the cast.
 * Where an interface has several uses (`onComplete`, `invoke`), `action` picks the branch. The
 * secondary constructor keeps only the media data with action 12, which `invoke` sends to
 * `onLoadFailed`.
 */
package app.ruler.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import analytics.PlaybackAnalyticsListener
import com.appsflyer.internal.AFa1tSDK
import com.appsflyer.internal.AFd1vSDK
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import deferred.DeferredValue
import deferred.PendingSource
import deferred.ReadyHandler
import deferredholders.DeferredHolder
import dispatch.EventDispatcher
import events.EventData
import app.ads.AdManager
import app.ads.RemoteConfig
import app.ruler.callbacks.AppConstants as AppState
import listeners.ListenerAction
import listeners.ListenerRegistry
import mediadata.LoadInfo
import mediadata.MediaData
import player.MediaPlayerApi
import playback.PlaybackState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import sdkerrors.SdkException
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.concurrent.TimeUnit

class CallbackListener(val target: Any, val action: Int) :
    ActivityResultCallback<ActivityResult>, OnCompleteListener<Any?>, DeferredValue, AFd1vSDK.AFa1ySDK,
    com.facebook.internal.C_2.c_2, com.google.gson.internal.g_2, NativeAd.OnNativeAdLoadedListener,
    ListenerAction, ListenerRegistry.Action {

    override fun onReady(handler: ReadyHandler) {
        (target as DeferredHolder).apply {
            // Locking the holder makes the pending check, the list add and the handoff one step
            // for any other code that also locks the holder.
            synchronized(this) {
                // While the source is pending, the handler is also recorded in `waitingHandlers`.
                // It is passed to `source.onReady` in every case.
                if (source is PendingSource) {
                    waitingHandlers.add(handler)
                }
                source.onReady(handler)
            }
        }
    }

    /**
     * If the target has an activity, that activity finishes with RESULT_OK and the bundle's
     * extras, or with an empty bundle when the bundle is null. The error argument is not read.
     */
    override fun e(bundle: Bundle?, error: SdkException?) {
        (target as com.facebook.internal.f_2).apply {
            getActivity()?.apply {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtras(bundle ?: Bundle())
                })
                finish()
            }
        }
    }

    /**
     * Creates an empty EnumSet for the element type of the target type.
     */
    override fun construct(): Any {
        // For `EnumSet<TimeUnit>`, the argument is a Class, so an empty set of TimeUnit is
        // returned. A raw EnumSet, or one whose argument is a type variable or wildcard, throws
        // instead.
        val enumSetType = target as Type
        if (enumSetType !is ParameterizedType) {
            throw com.google.gson.i_2("Invalid EnumSet type: ${enumSetType.toString()}")
        }
        val elementType = enumSetType.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw com.google.gson.i_2("Invalid EnumSet type: ${enumSetType.toString()}")
        }
        // The element class is only known at runtime; the generic type here is a stand-in.
        @Suppress("UNCHECKED_CAST")
        val enumClass = elementType as Class<TimeUnit>
        return EnumSet.noneOf(enumClass)
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = target as HomeActivity
        // Result code 1234 restarts the home screen with its own intent, whose action is now
        // "settings". Other result codes are ignored.
        if (result.resultCode == 1234) {
            activity.finish()
            activity.intent.action = "settings"
            activity.startActivity(activity.intent)
        }
    }

    /** This method is called when the task is complete.  */
    override fun onComplete(task: Task<Any?>) {
        when (action) {
            // On success, the config is stored in the lazily created RemoteConfig holder, and both
            // values are converted from minutes to milliseconds. For example, 15 becomes 15 × 60 ×
            // 1000 = 900000. On failure, nothing changes.
            1 -> {
                val config = target as FirebaseRemoteConfig
                if (task.isSuccessful) {
                    if (RemoteConfig.instance == null) {
                        RemoteConfig.instance = RemoteConfig()
                    }
                    val holder = RemoteConfig.instance!!
                    holder.remoteConfig = config
                    val duration = config.getValue("android_flash_sale_duration").asLong()
                    val minute = 60L
                    AppState.flashSaleDuration = duration * minute * 1000L
                    AppState.flashSalePushTime = config.getValue("android_flash_sale_push_time").asLong() * minute * 1000L
                }
            }
            else -> {
                (target as com.google.firebase.messaging.L_2.a_2).run {
                    // `trySetResult` completes the task with null. It does not throw if the task
                    // was already completed.
                    b.trySetResult(null)
                }
            }
        }
    }

    override fun onConfigurationChanged(a: Boolean) {
        AFa1tSDK.a(target as AFa1tSDK, a)
    }

    override fun invoke(p1: Any?) {
        when (action) {
            // Code 10 passes the current tracks, and 11 passes the target list as cues. Every
            // other code, including 12, reports a failed load for the media data.
            10 -> (p1 as MediaPlayerApi.Listener).onTracksUpdated((target as PlaybackState).tracks())
            11 -> {
                @Suppress("UNCHECKED_CAST")
                (p1 as MediaPlayerApi.Listener).onCues(target as List<Nothing>)
            }
            else -> (p1 as PlaybackAnalyticsListener).onLoadFailed(target as MediaData)
        }
    }

    /** Is called by the ad loaders when `ad` has finished loading.  */
    override fun onNativeAdLoaded(ad: NativeAd) {
        (target as AdManager).nativeAds.add(ad)
    }

    /**
     * The value must be EventData, or the cast throws before the handler runs.
     */
    override fun accept(t: Any?) {
        (target as EventDispatcher.Handler).handle(t as EventData)
    }

    // Only the media data is kept; the other values are not used.
    constructor(
        eventInfo: PlaybackAnalyticsListener.EventInfo,
        loadInfo: LoadInfo,
        mediaData: MediaData,
        error: IOException,
        wasCanceled: Boolean
    ) : this(mediaData, 12)
}
