/*
 * Adapts one stored target to many callback interfaces, and nearly every override casts target to
 * the type it needs and forwards to it or acts on it. Calling an interface that does not match the
 * target therefore fails with ClassCastException. Only onQueryPurchasesResponse and onSuccess read
 * kind. The largest path, onDownloaded, parses a weight file into named tensors and renames them
 * through WeightModel.KEY_MAPPING. It then builds a WeightModel and, for each ModelTask held as
 * target, reuses or downloads that task's rule file and passes it with the model to a
 * RuleDownloadCallback.
 */
package app.ruler.callbacks

import analytics.AnalyticsBridge
import billing.PurchasesQueryListener
import breadcrumbs.BreadcrumbSink
import common.PlaybackListener
import common.Strings
import components.DependencyContainer
import components.InstanceFactory
import components.QualifiedKey
import connector.ListenerHandle
import core.CoreApp
import crashlytics.AnalyticsProxy
import crashlytics.CrashlyticsOriginListener
import crashshield.CrashShield
import download.FileDownloader
import events.BlockingEventLogger
import events.BreadcrumbReceiver
import events.OriginEventLogger
import heartbeat.HeartbeatClient
import heartbeat.HeartbeatReporter
import inject.DeferredValue
import inject.ValueProvider
import listeners.ListenerRegistry
import ml.ModelRegistry
import ml.ModelUtils
import ml.Tensor
import ml.WeightModel
import platform.PlatformInfo
import reporting.Logger
import rules.RuleDownloadCallback
import transform.Transformer
import webmessage.ReplyProxy
import webmessage.WebMessage
import webmessage.WebMessaging

import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.WebView

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.applovin.impl.v4_2
import com.appsflyer.internal.AFa1tSDK
import com.appsflyer.internal.AFf1mSDK
import com.appsflyer.internal.AFf1nSDK
import com.appsflyer.internal.connector.purcahse.AFPurchaseConnectorA1u
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.gson.internal.ObjectConstructor
import com.ironsource.a0_2
import com.ironsource.c0_2
import com.ironsource.g0_2
import com.ironsource.md
import com.ironsource.ue
import com.ironsource.ye
import com.ironsource.z_2
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import kotlin.text.Charsets

import org.json.JSONObject

// Shared callback adapter: each callback forwards to the wrapped target; `kind` selects the branch where a callback has several.
class TaggedDispatcher(val target: Any, val kind: Int) : PurchasesQueryListener, FileDownloader.Callback, DeferredValue.Handler, Continuation<Any?, Any?>, OnSuccessListener<Any?>, Transformer, AFf1mSDK, OnCompleteListener<Any?>, ObjectConstructor<Any?>, c0_2, ye, WebMessaging.MessageListener, InstanceFactory, ListenerRegistry.Event {

    constructor(eventInfo: PlaybackListener.EventInfo, target: Any, value: Long) : this(target, 15)

    override fun a(input: a0_2, params: g0_2): z_2 {
        return md.b(target as md, input, params)
    }

    override fun apply(value: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.x(target as com.applovin.impl.sdk.ad.b_2, value as v4_2)
    }

    /**
     * Every call throws, and the stored target string is passed to the thrown exception's
     * constructor.
     */
    override fun construct(): Any? {
        throw com.google.gson.i_2(target as String)
    }

    override fun handle(provider: ValueProvider) {
        val proxy = target as AnalyticsProxy
        val logger = Logger.DEFAULT
        logger.debug("AnalyticsConnector now available.")
        val connector = provider.get() as AnalyticsBridge
        val eventLogger = OriginEventLogger(connector)
        val listener = CrashlyticsOriginListener()
        // Registration is tried under the "clx" origin first and falls back to "crash" only when
        // that returns null. A null from both means no listener is attached, and only a warning is
        // logged.
        var handle: ListenerHandle? = connector.registerListener("clx", listener)
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            handle = connector.registerListener("crash", listener)
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null)
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val breadcrumbReceiver = BreadcrumbReceiver()
            val blockingLogger = BlockingEventLogger(eventLogger, TimeUnit.MILLISECONDS)
            // The pending handlers are copied and all four references are set while holding the
            // proxy's monitor, so code that also locks the proxy sees none or all of them. The
            // listener and the proxy end up sharing one receiver and one blocking logger.
            synchronized(proxy) {
                for (handler in proxy.pendingHandlers as ArrayList<BreadcrumbSink>) {
                    breadcrumbReceiver.registerHandler(handler)
                }
                listener.breadcrumbReceiver = breadcrumbReceiver
                listener.eventLogger = blockingLogger
                proxy.breadcrumbReceiver = breadcrumbReceiver
                proxy.eventLogger = blockingLogger
            }
        }
        else {
            logger.warn(null, "Could not register Firebase Analytics listener; a listener is already registered.")
        }
    }

    override fun createComponent(container: DependencyContainer): Any {
        // target must be the QualifiedKey under which the Executor is registered. The other
        // dependencies are looked up by type, and heartbeat clients arrive as a set.
        return HeartbeatReporter(container.get(Context::class.java), container.get(CoreApp::class.java).identifier(), container.getSet(QualifiedKey.of(HeartbeatClient::class.java)), container.getProvider(PlatformInfo::class.java), container.getQualified(target as QualifiedKey) as Executor)
    }

    override fun invoke(listener: Any?) {
        (listener as PlaybackListener).javaClass
    }

    /**
     * Passing false leaves a run that is already in progress to finish; only a run that has not
     * yet started is stopped.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun onPostMessage(view: WebView, message: WebMessage, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: ReplyProxy) {
        (target as WebViewBridgeInterface).onHandleInvocation(view, message, sourceOrigin, isMainFrame, replyProxy)
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) {
        val owner = target
        when (kind) {
            0 -> {
                val initialValue = SubscriptionsActivity.INITIAL_VALUE
                val activity = owner as SubscriptionsActivity
                if (billingResult.a == 0 && !list.isEmpty()) {
                    for (purchase in list) {
                        // Purchases are filtered one by one, so a purchase failing this check does
                        // not stop the rest from reaching handlePurchase.
                        if (purchase.b() == 1 && !purchase.d()) {
                            activity.handlePurchase(purchase)
                        }
                    }
                }
                return
            }
            else -> {
                AFPurchaseConnectorA1u.a(owner as AFPurchaseConnectorA1u, billingResult, list)
                return
            }
        }
    }

    override fun onRemoteConfigUpdateFinished(sdk: AFf1nSDK) {
        AFa1tSDK.c(target as AFa1tSDK, sdk)
    }

    override fun onSuccess(value: Any?) {
        // kind 4 takes the InMobi call. Every other kind takes the Vungle branch and expects value
        // to be an AppSetIdInfo or null.
        when (kind) {
            4 -> {
                com.inmobi.media.e1_2.a(target as com.inmobi.media.d1_2, value)
            }
            else -> {
                com.vungle.ads.internal.platform.a_2.b(target as com.vungle.ads.internal.platform.a_2, value as AppSetIdInfo?)
            }
        }
    }

    /**
     * Counts down the latch whatever the task's outcome and returns null as the continuation's
     * result.
     */
    override fun then(task: Task<Any?>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    override fun a(event: ue) {
        com.ironsource.sdk.controller.v_2.j(target as com.ironsource.sdk.controller.v_2, event)
    }

    override fun onDownloaded(file: File) {
        // target holds the model tasks waiting for these weights. None of them is processed unless
        // parsing, renaming and building the model all succeed.
        val slaves = target as ArrayList<ModelRegistry.ModelTask>
        val keyMapping = WeightModel.KEY_MAPPING
        val utils = ModelUtils.INSTANCE
        // Weight file layout: 4-byte little-endian header length, JSON header of tensor shapes, then little-endian float data.
        var weights: HashMap<String, Tensor>? = null
        // When the shield has ModelUtils flagged as crashing, parsing is skipped and weights stays
        // null.
        if (!CrashShield.isCrashing(ModelUtils::class.java)) {
            try {
                try {
                    val stream: InputStream = FileInputStream(file)
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // Example: a header length of 20 means the JSON spans bytes 4 to 23 and tensor
                    // data begins at offset 24, so a file shorter than 24 bytes yields no weights.
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        val headerLength = header.getInt()
                        var offset = headerLength + 4
                        if (available >= offset) {
                            val json = String(bytes, 4, headerLength, Charsets.UTF_8)
                            val shapes = JSONObject(json)
                            val names = shapes.names()
                            val count = names.length()
                            val keys = arrayOfNulls<String>(count)
                            for (i in 0 until count) {
                                keys[i] = names.getString(i)
                            }
                            // Names are sorted, so tensors are read from the data area in
                            // sorted-name order, not in the JSON's order.
                            Arrays.sort(keys)
                            val parsed = HashMap<String, Tensor>()
                            var complete = true
                            for (i in 0 until count) {
                                val key = keys[i]
                                if (key != null) {
                                    val shapeArray = shapes.getJSONArray(key)
                                    val rank = shapeArray.length()
                                    val shape = IntArray(rank)
                                    var size = 1
                                    for (j in 0 until rank) {
                                        shape[j] = shapeArray.getInt(j)
                                        size *= shape[j]
                                    }
                                    // Each element is a 4-byte float. A shape of [2, 3] gives size
                                    // 6 and 24 bytes, so starting at offset 24 it ends at 48,
                                    // which must not exceed the file length.
                                    val byteCount = size * 4
                                    val end = offset + byteCount
                                    if (end > available) {
                                        // One truncated tensor discards the whole map, not just
                                        // that entry.
                                        complete = false
                                        break
                                    }
                                    val data = ByteBuffer.wrap(bytes, offset, byteCount)
                                    data.order(ByteOrder.LITTLE_ENDIAN)
                                    val tensor = Tensor(shape)
                                    data.asFloatBuffer().get(tensor.data, 0, size)
                                    parsed[key] = tensor
                                    offset = end
                                }
                            }
                            if (complete) {
                                weights = parsed
                            }
                        }
                    }
                }
                catch (e: Exception) {
                }
            }
            catch (e: Throwable) {
                // The inner handler catches Exceptions and leaves weights null. This outer catch
                // only sees other Throwables, which are reported to the shield against ModelUtils.
                CrashShield.handleThrowable(ModelUtils::class.java, e)
            }
        }
        var renamed: HashMap<String, Tensor>? = null
        if (weights != null) {
            val result = HashMap<String, Tensor>()
            // The mapping is null when the shield blocks WeightModel; no weights are kept then, so
            // no model is built.
            val mapping: Map<*, *>? = if (!CrashShield.isCrashing(WeightModel::class.java)) {
                try {
                    WeightModel.KEY_MAPPING
                }
                catch (e: Throwable) {
                    CrashShield.handleThrowable(WeightModel::class.java, e)
                    null
                }
            } else {
                null
            }
            var complete = true
            for (entry in weights.entries) {
                var key = entry.key
                if (mapping == null) {
                    complete = false
                    break
                }
                // Names found in the mapping take their mapped value, and the rest keep their own
                // name. With "a" mapped to "b", entries "a" and "c" become "b" and "c". A name
                // mapped to null drops the whole result, and two entries ending with the same name
                // overwrite each other.
                if (mapping.containsKey(entry.key)) {
                    val mapped = mapping[entry.key] as String?
                    if (mapped == null) {
                        complete = false
                        break
                    }
                    key = mapped
                }
                result[key] = entry.value
            }
            if (complete) {
                renamed = result
            }
        }
        val model: WeightModel?
        if (renamed != null) {
            // If the constructor throws, the model is null and no task is processed.
            model = try {
                WeightModel(renamed)
            }
            catch (e: Exception) {
                null
            }
        } else {
            model = null
        }
        if (model != null) {
            for (task in slaves) {
                val fileName = Strings.build(StringBuilder().append(task.useCase).append('_'), task.version, "_rule")
                val callback = RuleDownloadCallback(task, model)
                val ruleFile = File(ModelUtils.modelDirectory(), fileName)
                val ruleUrl = task.ruleUrl
                // An existing rule file is reused without downloading. With a null ruleUrl the
                // callback is still called directly, even if the file is absent.
                if (ruleUrl != null && !ruleFile.exists()) {
                    // The callback is handed to the downloader instead, and continue skips the
                    // direct call below.
                    FileDownloader(ruleUrl, ruleFile, callback).execute()
                    continue
                }
                callback.onDownloaded(ruleFile)
            }
        }
    }

}
