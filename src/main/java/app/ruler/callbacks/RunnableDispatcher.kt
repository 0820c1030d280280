/*
 * Runs one deferred action on target, chosen by kind, so a single Runnable class can be posted for
 * many unrelated jobs. run() switches on kind, casts target to the type that branch needs, and
 * either does the work inline or hands it to a static method on that type. A target of the wrong
 * type fails with ClassCastException. The inline branches leave a permission screen, move a view's
 * offset, tell a node's lifecycle it is ready, cancel a Job, load emoji font metadata and save a
 * string list. Any kind outside 0 to 26 refreshes an installation entry. Each instance keeps only
 * its target and kind.
 */
package app.ruler.callbacks

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Trace
import android.text.TextUtils
import android.view.View
import app.rating.ConnectionUtils
import kotlinx.coroutines.Job
import com.applovin.impl.s1_2
import com.applovin.impl.y3_2
import com.applovin.impl.z4_2
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFd1uSDK
import com.appsflyer.internal.AFg1gSDK
import com.zalnovex.arruler.tapemeasure.ui.GrantPermissionActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity
import com.zalnovex.arruler.tapemeasure.view.CricleView
import com.google.firebase.messaging.B_2
import com.inmobi.media.K1_2
import com.inmobi.media.Q5_2
import com.inmobi.media.X5_2
import com.inmobi.media.Ya
import com.inmobi.media.aa
import com.inmobi.media.d8_2
import com.inmobi.media.g6_2
import com.inmobi.media.t7_2
import com.inmobi.media.v8_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.banners.view.ScarBannerContainer
import installations.InstallationsException
import installations.InstallationsManager
import jobs.PendingWork
import layout.Node
import locks.FileLock
import persistence.EntryStore
import tracing.TraceNames
import typeface.FontBuffers
import typeface.TypefaceFactory
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Runnable that performs one of several deferred actions on [target].
 * Field 'target' holds primary target; 'kind' selects the action.
 */
class RunnableDispatcher(val target: Any?, val kind: Int) : Runnable {

                // Loads the emoji font and hands the metadata, or the failure, to the loader's callback.
                private fun loadEmojiMetadata() {
                    val loader = target as androidx.emoji2.text.l_2.b_2
                    // Returns without loading when loader.h is null at the start. The check uses
                    // loader.d's monitor, the same one used later when the result is delivered.
                    synchronized(loader.d) {
                        if (loader.h == null) {
                            return
                        }
                    }
                    // Holds whatever the try block throws, so the error path below can pass it to
                    // loader.h.a.
                    var throwable: Throwable? = null
                    try {
                        val fontRequestResult = loader.c()
                        val statusCode = fontRequestResult.resultCode
                        if (statusCode == 2) {
                            synchronized(loader.d) { }
                        }
                        // Any status other than 0 counts as a failure. For example, status 1
                        // throws "fetchFonts result is not OK. (1)", which lands in the error
                        // path.
                        if (statusCode != 0) {
                            throw RuntimeException("fetchFonts result is not OK. (" + statusCode + ")")
                        }
                        val metadataRepo = try {
                            // Trace sections form a per-thread stack, so each beginSection is
                            // closed in its own finally, in reverse order. If anything throws,
                            // every section opened so far is still ended.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            val context = loader.a
                            val fontResults = arrayOf(fontRequestResult)
                            Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfo"))
                            val typeface: Typeface? = try {
                                TypefaceFactory.impl.createFromFontInfo(context, fontResults, 0)
                            } finally {
                                Trace.endSection();
                            }
                            val buffer = FontBuffers.map(loader.a, fontRequestResult.uri);
                            // Building the metadata needs both the typeface and the mapped font
                            // buffer. A null for either one is reported as a failure.
                            if (buffer == null || typeface == null) {
                                throw RuntimeException("Unable to open file.")
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                androidx.emoji2.text.n_2(typeface, androidx.emoji2.text.m_2.a(buffer))
                            } finally {
                                Trace.endSection();
                            }
                        } finally {
                            Trace.endSection();
                        }
                        // The result is delivered under loader.d, and only if loader.h is still
                        // set. If the callback was cleared during loading, nothing receives the
                        // result.
                        synchronized(loader.d) {
                            val callback = loader.h;
                            if (callback != null) {
                                callback.b(metadataRepo)
                            }
                        }
                        // loader.b() runs exactly once, on both the success path and the error
                        // path.
                        loader.b()
                        return
                    } catch (error: Throwable) {
                        throwable = error
                    }
                    // Reached only when the try block threw. The caught Throwable is passed to
                    // loader.h.a under the same monitor.
                    synchronized(loader.d) {
                        val callback = loader.h;
                        if (callback != null) {
                            callback.a(throwable)
                        }
                    }
                    loader.b()
                }

    override fun run() {
        when (kind) {
            0 -> {
                // Online users go to the subscriptions screen. Offline users go home only on first
                // open, which also clears the first-open flag. Offline users who are not on first
                // open start no screen. The permission activity finishes in every case.
                val activity = target as GrantPermissionActivity
                val isOnline = ConnectionUtils.isOnline(activity)
                if (isOnline) {
                    activity.startActivity(
                        Intent(
                            activity, SubscriptionsActivity::class.java
                        )
                    )
                } else {
                    if (activity.isFirstOpenApp) {
                        val pref = activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                        val editor = pref.edit()
                        editor.putBoolean("SETTINGS_IS_FIRST_OPEN_APP", false)
                        editor.apply()
                        activity.startActivity(
                            Intent(
                                activity, HomeActivity::class.java
                            )
                        )
                    }
                }
                activity.finish()
            }
            1 -> {
                val view = target as CricleView
                // Requires view.point to be set; a null point throws NullPointerException.
                val point = view.point!!
                view.offsetX = point.x
                view.offsetY = point.y
                view.invalidate()
            }
            2 -> {
                val view = target as Node
                // A released node is skipped, so its lifecycle is not told it is ready.
                if (!view.isReleased) {
                    val lifecycle = view.lifecycle
                    lifecycle.onNodeReady(view)
                }
            }
            3 -> {
                // This kind accepts a null target, which does nothing.
                val task = target as Job?
                if (task != null) {
                    task.cancel(null)
                }
            }
            4 -> this@RunnableDispatcher.loadEmojiMetadata()
            5 -> {
                val list = target as ArrayList<View>
                androidx.fragment.app.G_2.c(4, list)
            }
            // Kinds 6 to 19 and 21 to 25 only cast target and call the matching static method. The
            // target must match the cast type or ClassCastException is thrown.
            6 -> K1_2.e(target as K1_2)
            7 -> Q5_2.c(target as Q5_2)
            8 -> X5_2.a(target as X5_2)
            9 -> Ya.b(target as Ya)
            10 -> aa.a(target as Context)
            11 -> d8_2.a(target as WeakReference<*>)
            12 -> g6_2.b(target as g6_2)
            13 -> t7_2.d(target as t7_2)
            14 -> v8_2.C(target as v8_2)
            15 -> s1_2.E(target as s1_2)
            16 -> y3_2.i(target as y3_2)
            17 -> z4_2.e(target as z4_2)
            18 -> AFLogger.a(target as Array<AFg1gSDK>)
            19 -> AFd1uSDK.c(target as AFd1uSDK)
            20 -> {
                val queue = target as B_2
                // The list is joined while its own monitor is held, so other code that locks the
                // same list cannot change it during the write. Each element is followed by
                // queue.c. For example, ["a","b"] with "," is saved as "a,b,", and an empty list
                // is saved as an empty string.
                synchronized(queue.d) {
                    val editor = queue.a.edit()
                    val spKey = queue.b
                    val strBuilder = StringBuilder()
                    for (s in queue.d) {
                        strBuilder.append(s)
                        strBuilder.append(queue.c)
                    }
                    editor.putString(spKey, strBuilder.toString()).commit()
                }
            }
            21 -> com.ironsource.lifecycle.b_2.a(target as com.ironsource.lifecycle.b_2)
            22 -> LoadOperationState.a(target as LoadOperationState)
            23 -> ScarBannerContainer.a(target as ScarBannerContainer)
            24 -> com.vungle.ads.internal.executor.f_2.c(target as com.vungle.ads.internal.executor.f_2)
            25 -> InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)
            26 -> {
                val work = target as PendingWork
                work.execute()
            }
            else -> {
                // Any kind not matched above refreshes an installation entry: read it, register or
                // refresh it, write it back, then notify.
                val manager = target as InstallationsManager
                val lock = InstallationsManager.LOCK
                // The read holds the static LOCK for callers in this process and a FileLock
                // acquired from the app context. The file lock is released in finally, and
                // releasing is skipped when acquire returned null.
                val installationEntry = synchronized(lock) {
                    val app = manager.app
                    app.ensureActive()
                    val fileLock = FileLock.acquire(app.context)
                    try {
                        manager.store.read()
                    } finally {
                        if (fileLock != null) {
                            fileLock.release()
                        }
                    }
                }
                val updatedEntry = try {
                    // Entries in REGISTER_ERROR or UNREGISTERED are registered again. Other
                    // entries are refreshed only when refreshPolicy asks for it; otherwise the run
                    // ends with nothing written or notified.
                    if (installationEntry.currentStatus() != EntryStore.Status.REGISTER_ERROR
                        && installationEntry.currentStatus() != EntryStore.Status.UNREGISTERED
                    ) {
                        if (!manager.refreshPolicy.needsRefresh(installationEntry)) {
                            return
                        }
                        manager.refreshToken(installationEntry)
                    } else {
                        manager.register(installationEntry)
                    }
                } catch (e: InstallationsException) {
                    // A failed register or refresh is reported to the manager, and the stored
                    // entry is left unchanged.
                    manager.notifyError(e)
                    return
                }
                // The new entry is written under the same two locks used for the read.
                synchronized(lock) {
                    val app = manager.app
                    app.ensureActive()
                    val fileLock = FileLock.acquire(app.context)
                    try {
                        manager.store.write(updatedEntry)
                    } finally {
                        if (fileLock != null) {
                            fileLock.release()
                        }
                    }
                }
                // Listeners are notified only when the fid differs between the entry read and the
                // updated entry.
                synchronized(manager) {
                    if (manager.idListeners.size != 0
                        && !TextUtils.equals(installationEntry.fid, updatedEntry.fid)
                    ) {
                        for (listener in manager.idListeners) {
                            listener.onIdChanged()
                        }
                    }
                }
                // The fid is cached only once the entry has reached REGISTERED.
                if (updatedEntry.currentStatus() == EntryStore.Status.REGISTERED) {
                    val str = updatedEntry.fid
                    synchronized(manager) {
                        manager.cachedFid = str
                    }
                }
                // REGISTER_ERROR is reported as an error. A registrationStatus of NOT_GENERATED or
                // ATTEMPT_MIGRATION is also reported, as an IOException. Any other status is
                // passed on as a reached state.
                if (updatedEntry.currentStatus() == EntryStore.Status.REGISTER_ERROR) {
                    manager.notifyError(InstallationsException())
                } else {
                    val status = updatedEntry.registrationStatus
                    if (status != EntryStore.Status.NOT_GENERATED && status != EntryStore.Status.ATTEMPT_MIGRATION) {
                        manager.notifyStateReached(updatedEntry)
                    } else {
                        val exception = IOException(
                            "Installation ID could not be validated with the Firebase " + "servers (maybe it was deleted). Firebase Installations " + "will need to create a new Installation ID and auth token. " + "Please retry your last request."
                        )
                        manager.notifyError(exception)
                    }
                }
            }
        }
    }
}
