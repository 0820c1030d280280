/*
 * Implements many callback, factory, mapper and parser interfaces in one class, with selector
 * choosing the branch in apply and e, while the other methods ignore it. It maps track groups, ad
 * objects or metadata entries to new values and supplies a MIDI extractor constructor by
 * reflection along with an Ac4Extractor. It also parses thread info from JSON and turns on
 * reporting, indexing, restriction or event-filter features behind CrashShield guards. The
 * secondary constructors discard their arguments and only fix the selector. The companion holds
 * stateless helpers for hashing, list access, string building and hiding navigation bars.
 */
package app.ruler.callbacks

import analytics.AnalyticsListener
import android.util.JsonReader
import android.util.Log
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.fragment.app.FragmentActivity
import arch.Mapper
import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import com.google.common.collect.Lists
import com.applovin.impl.v4_2
import com.appsflyer.api.PurchaseClient
import com.facebook.e_2
import com.facebook.o_2
import com.facebook.internal.j_2
import com.facebook.internal.m_2
import com.facebook.internal.z_2
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.concurrent.ExecutorsRegistrar
import components.ComponentContainer
import components.ComponentFactory
import decoder.DecoderCounters
import dispatch.CallbackSet
import extractor.DefaultExtractorsFactory
import extractor.Extractor
import extractor.ExtractorsFactory
import filters.EventFilterManager
import functions.FunctionSet
import indexing.AppIndexing
import insets.WindowInsetsHelper
import media.ListenerSet
import metadata.Metadata
import metadata.MetadataEntry
import model.ThreadInfo
import parsers.JsonParsers
import reporting.ReportCallbacks
import restrictions.RestrictionManager
import shield.CrashShield
import source.MediaPeriod
import tasks.BackgroundTask
import transform.ReportJsonTransform
import transition.Transition
import ts.Ac4Extractor
import unsigned.UnsignedInt
import java.lang.reflect.Constructor
import java.util.concurrent.ScheduledExecutorService

// Shared callback implementation; the selector picks the behavior of each callback.
class WindowCompat(val selector: Int) :
    TextInputLayout.e_2,
    Function<Any?, Any?>,
    j_2.a_2,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    Transition.ListenerNotification,
    ComponentFactory<Any>,
    OnFailureListener,
    Mapper<Any?, Any?>,
    ReportJsonTransform.ObjectParser<Any>,
    PurchaseClient.SubscriptionPurchaseEventDataSource,
    ExtractorsFactory,
    ListenerSet.Event<Any?> {

    /**
     * Only selector 23 is kept; it and the 22, 24, 25 and 26 set by the constructors below all
     * reach the default branches of apply and e.
     */
    constructor(eventTime: AnalyticsListener.EventTime, first: Int, second: Int) : this(23)

    constructor(eventTime: AnalyticsListener.EventTime, first: Int, second: Int, flag: Boolean) : this(22)

    constructor(eventTime: AnalyticsListener.EventTime, metadata: Metadata, value: Int) : this(26)

    constructor(eventTime: AnalyticsListener.EventTime, counters: DecoderCounters) : this(24)

    constructor(eventTime: AnalyticsListener.EventTime, flag: Boolean) : this(25)

    /**
     * The class is looked up by name with no availability probe: a missing class throws
     * ClassNotFoundException and a missing no-argument constructor throws NoSuchMethodException.
     */
    override fun getConstructor(): Constructor<out Extractor>? =
        Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java)
            .getConstructor()

    /**
     * Selector 2 maps each track group of a MediaPeriod through FunctionSet(2). Lists.transform is
     * lazy, so copyOf is what runs the mapping, once. Selectors 9 and 10 pass the input to b_2.u
     * or b_2.D. Any other selector formats a MetadataEntry, so key "artist" with value "X" gives
     * "artist: X". An input of the wrong type throws ClassCastException.
     */
    override fun apply(input: Any?): Any? = when (selector) {
        2 -> ImmutableList.copyOf(Lists.transform((input as MediaPeriod).trackGroups.groups, FunctionSet(2)))
        9 -> com.applovin.impl.sdk.ad.b_2.u(input as v4_2)
        10 -> com.applovin.impl.sdk.ad.b_2.D(input as v4_2)
        else -> (input as MetadataEntry).let { "${it.key}: ${it.value}" }
    }

    /**
     * Whatever the transition, direction or selector, the listener is told of a pause.
     */
    override fun notifyListener(
        listener: Transition.TransitionListener,
        transition: Transition,
        isReversed: Boolean
    ) {
        listener.onTransitionPause()
    }

    override fun createExtractors(): Array<Extractor> = arrayOf(Ac4Extractor())

    /**
     * The exception is logged under the FirebaseCrashlytics tag and goes no further.
     */
    override fun onFailure(exception: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception)
    }

    /**
     * Reads a JSON object into ThreadInfo, skipping unknown keys, and frames are parsed by
     * JsonParsers(21) through ReportJsonTransform.parseArray. hasImportance is needed because an
     * int has no null and 0 is a valid importance. Example: {"name":"main"} alone throws
     * IllegalStateException listing " importance frames".
     */
    override fun parse(reader: JsonReader): Any {
        var name: String? = null
        var importance = 0
        var hasImportance = false
        var frames: List<*>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "frames" -> {
                    frames = ReportJsonTransform.parseArray(reader, JsonParsers(21))
                        ?: throw NullPointerException("Null frames")
                }
                "name" -> {
                    name = reader.nextString() as String?
                        ?: throw NullPointerException("Null name")
                }
                "importance" -> {
                    importance = reader.nextInt()
                    hasImportance = true
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        if (hasImportance && name != null && frames != null) {
            return ThreadInfo(name, importance, frames)
        }
        val missing = StringBuilder()
        if (name == null) {
            missing.append(" name")
        }
        if (!hasImportance) {
            missing.append(" importance")
        }
        if (frames == null) {
            missing.append(" frames")
        }
        throw IllegalStateException(CallbackSet.withPrefix(missing, "Missing required properties:"))
    }

    /**
     * Selector 3 acts only when enabled and o_2.c() are both true, passing three callbacks to
     * j_2.a for the CrashReport, ErrorReport and AnrReport kinds. Selector 6 is the only branch
     * that also handles false, setting AppIndexing.enabled to match. The other branches do nothing
     * on false.
     */
    override fun e(enabled: Boolean) {
        when (selector) {
            3 -> if (enabled && o_2.c()) {
                j_2.a(ReportCallbacks(7), j_2.b_2.CrashReport)
                j_2.a(CallbackSet(7), j_2.b_2.ErrorReport)
                j_2.a(FeatureCallbacks(4), j_2.b_2.AnrReport)
            }
            6 -> if (enabled) {
                if (!CrashShield.isCrashing(AppIndexing::class.java)) {
                    try {
                        AppIndexing.enabled.set(true)
                    } catch (t: Throwable) {
                        CrashShield.handleThrowable(AppIndexing::class.java, t)
                    }
                }
            } else {
                if (!CrashShield.isCrashing(AppIndexing::class.java)) {
                    try {
                        AppIndexing.enabled.set(false)
                    } catch (t: Throwable) {
                        CrashShield.handleThrowable(AppIndexing::class.java, t)
                    }
                }
            }
            12 -> if (enabled) {
                if (!CrashShield.isCrashing(RestrictionManager::class.java)) {
                    try {
                        // The load runs only while enabled is false, so once rules are in place
                        // later calls do nothing.
                        if (!RestrictionManager.enabled) {
                            val manager = RestrictionManager.INSTANCE
                            // The inner guard is keyed on the instance, apart from the class-level
                            // guard around it; a failure while loading settings is handled there,
                            // and the enabled value below is still recomputed.
                            if (!CrashShield.isCrashing(manager)) {
                                try {
                                    // A null settings result skips loadRules, leaving the rule
                                    // sets as they were.
                                    val settings = m_2.k(e_2.b(), false)
                                    if (settings != null) {
                                        manager.loadRules(settings.r)
                                    }
                                } catch (t: Throwable) {
                                    CrashShield.handleThrowable(manager, t)
                                }
                            }
                            // Ends true only when at least one event or parameter rule exists, so
                            // empty rule sets leave the load to be tried again on the next call.
                            RestrictionManager.enabled =
                                !RestrictionManager.eventRules.isEmpty() || !RestrictionManager.parameterRules.isEmpty()
                        }
                    } catch (t: Throwable) {
                        CrashShield.handleThrowable(RestrictionManager::class.java, t)
                    }
                }
            }
            else -> if (enabled) {
                if (!CrashShield.isCrashing(EventFilterManager::class.java)) {
                    try {
                        // The default selector passes BackgroundTask(1) to z_2.J inside the
                        // EventFilterManager guard.
                        z_2.J(BackgroundTask(1))
                    } catch (t: Throwable) {
                        CrashShield.handleThrowable(EventFilterManager::class.java, t)
                    }
                }
            }
        }
    }

    /**
     * The container is not consulted; a value of any other type makes the cast throw
     * ClassCastException.
     */
    override fun create(container: ComponentContainer): Any = ExecutorsRegistrar.a.get() as ScheduledExecutorService

    override fun invoke(listener: Any?) {
        // Fails on a missing or mistyped listener; the events themselves need no handling here.
        listener as AnalyticsListener
    }

    /**
     * The same empty map is returned for any purchase list.
     */
    override fun onNewPurchases(purchases: List<*>): Map<String, Any> = emptyMap()

    companion object {
        // The offset is added before scaling, and Int overflow wraps: text with hashCode 10,
        // offset 1 and factor 31 gives 341.
        @JvmStatic
        fun hashScaled(offset: Int, factor: Int, text: String): Int = (text.hashCode() + offset) * factor

        @JvmStatic
        fun settingsForCurrentApp(settings: com.mbridge.msdk.setting.h_2): com.mbridge.msdk.setting.g_2 =
            settings.d(com.mbridge.msdk.foundation.controller.c_2.m().b())

        // The offset counts from the end, so 1 is the last element; an offset of 0 or one above
        // size throws IndexOutOfBoundsException.
        @JvmStatic
        fun elementFromEnd(offset: Int, list: List<*>): Any? = list[list.size - offset]

        // The value is wrapped in UnsignedInt before function gets it, and function's result is
        // returned as is.
        @JvmStatic
        fun invokeWithInt(value: Int, function: (Any?) -> Any?): Any? = function(UnsignedInt(value))

        // The builder is returned still open, so "id=", 42 and ";" give "id=42;" and callers can
        // keep appending.
        @JvmStatic
        fun builderWithLong(prefix: String, value: Long, suffix: String): StringBuilder =
            StringBuilder(prefix).append(value).append(suffix)

        @JvmStatic
        fun builderOf(first: String, second: String): StringBuilder = StringBuilder().append(first).append(second)

        // API 30 and later only. hide goes to the given controller, while configureBehavior reads
        // activity.window.insetsController again, throwing on null; both act on one controller
        // only when controller came from that same window.
        @JvmStatic
        fun hideNavigationBars(controller: WindowInsetsController, activity: FragmentActivity) {
            controller.hide(WindowInsets.Type.navigationBars())
            WindowInsetsHelper.configureBehavior(activity.window.insetsController!!)
        }
    }
}
