/*
 * Implements many unrelated callback, factory and parser interfaces in one class, with the integer
 * selector choosing the branch where a method has more than one behavior. It creates media
 * extractors, looks up an optional FLAC extractor by reflection and parses a rollout assignment
 * from JSON. It also turns on purchase logging or rule matching behind CrashShield guards and
 * builds a user-agent publisher from the registered library versions. Other callbacks forward
 * straight to other code or do nothing. The companion object holds stateless string, logging and
 * lookup helpers that touch no instance state.
 */
package app.ruler.callbacks

import analytics.AnalyticsListener
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.JsonReader
import android.view.MenuItem
import android.view.WindowInsetsController
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.applovin.impl.l4_2
import com.applovin.impl.sdk.o_2
import com.applovin.mediation.MaxAdListener
import com.facebook.internal.j_2
import com.google.android.material.navigation.NavigationBarView
import com.google.android.gms.internal.ads.zzgya
import com.inmobi.media.wa
import com.mbridge.msdk.foundation.tools.o0_2
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import components.ComponentContainer
import components.ComponentFactory
import components.Qualified
import dispatch.CallbackSet
import events.EventHub
import extractor.DefaultExtractorsFactory
import extractor.Extractor
import extractor.ExtractorsFactory
import flv.FlvExtractor
import iap.PurchaseActivityTracker
import iap.PurchaseLoggingManager
import media.ListenerSet
import media.MediaLog
import model.RolloutAssignment
import model.RolloutVariant
import org.json.JSONObject
import platforminfo.LibraryVersion
import platforminfo.LibraryVersionRegistrar
import platforminfo.UserAgentPublisher
import purchases.BillingLibraryCheck
import rules.RuleMatchingManager
import shield.CrashShield
import source.LoadEventInfo
import source.MediaLoadData
import transform.ReportJsonTransform
import transition.Transition
import ts.Ac3Extractor
import unsigned.UnsignedByte
import java.lang.reflect.Constructor
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics

// Shared callback implementation; the selector picks the behavior of each callback.
class OnNavReselectedListener(val selector: Int) :
    EventHub.Listener,
    ComponentFactory<Any>,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    Transition.ListenerNotification,
    ExtractorsFactory,
    PurchasesUpdatedListener,
    j_2.a_2,
    INativeTokenGeneratorListener,
    ReportJsonTransform.ObjectParser<Any>,
    NavigationBarView.OnItemReselectedListener,
    ListenerSet.Event<Any?> {

    /**
     * The arguments are dropped and only selector 29 is kept; no method here branches on 29, so
     * such an instance takes the default branch of createExtractors and e.
     */
    constructor(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) : this(29)

    /**
     * The arguments are discarded as well; selector 28 also reaches only the default branches.
     */
    constructor(eventTime: AnalyticsListener.EventTime, text: String, first: Long, second: Long) : this(28)

    /**
     * Same pattern again with selector 27.
     */
    constructor(eventTime: AnalyticsListener.EventTime, flag: Boolean, value: Int) : this(27)

    /**
     * Calls the FLAC library's static isAvailable by reflection and returns FlacExtractor's
     * single-int constructor only for a Boolean TRUE result, otherwise null. If the decoder
     * classes are absent, Class.forName throws ClassNotFoundException to the caller instead of
     * returning null.
     */
    override fun getConstructor(): Constructor<out Extractor>? {
        val flacLibrary = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
        return if (java.lang.Boolean.TRUE.equals(flacLibrary.getMethod("isAvailable").invoke(null))) Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java).getConstructor(Int::class.javaPrimitiveType) else null
    }

    /**
     * Whatever the selector, the transition or the direction, the listener is told of a cancel.
     */
    override fun notifyListener(
        listener: Transition.TransitionListener,
        transition: Transition,
        isReversed: Boolean
    ) {
        listener.onTransitionCancel()
    }

    /**
     * Selector 9 yields a single FlvExtractor; any other selector, including the 27 to 29 set by
     * the secondary constructors, yields a single Ac3Extractor.
     */
    override fun createExtractors(): Array<Extractor> = when (selector) {
        9 -> arrayOf(FlvExtractor())
        else -> arrayOf(Ac3Extractor())
    }

    /**
     * Reads one JSON object into a RolloutAssignment, skipping unknown keys. Example:
     * {"parameterKey":"k","templateVersion":3,"rolloutVariant":{"rolloutId":"r","variantId":"v"},"parameterValue":"x"}
     * fills all four builder fields and sets bit 1 of setFlags. A rolloutVariant lacking either id
     * throws IllegalStateException before build is reached.
     */
    override fun parse(reader: JsonReader): Any {
        val builder = RolloutAssignment.Builder()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "parameterKey" -> {
                    // A null coming back for the key throws NullPointerException naming the field.
                    val parameterKey = reader.nextString() as String?
                        ?: throw NullPointerException("Null parameterKey")
                    builder.parameterKey = parameterKey
                }
                "templateVersion" -> {
                    builder.templateVersion = reader.nextLong()
                    // Bit 1 records that templateVersion was present, because a primitive long
                    // cannot be left null to show absence.
                    builder.setFlags = builder.setFlags or 1
                }
                "rolloutVariant" -> {
                    // Both ids start as null so that a missing one can be detected once the nested
                    // object is closed.
                    var rolloutId: String? = null
                    var variantId: String? = null
                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "rolloutId" -> {
                                rolloutId = reader.nextString() as String?
                                    ?: throw NullPointerException("Null rolloutId")
                            }
                            "variantId" -> {
                                variantId = reader.nextString() as String?
                                    ?: throw NullPointerException("Null variantId")
                            }
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    // Each missing id is appended with a leading space after the "Missing required
                    // properties:" prefix, so the message names every absent id, not just the
                    // first.
                    if (rolloutId == null || variantId == null) {
                        val missing = StringBuilder()
                        if (rolloutId == null) {
                            missing.append(" rolloutId")
                        }
                        if (variantId == null) {
                            missing.append(" variantId")
                        }
                        throw IllegalStateException(CallbackSet.withPrefix(missing, "Missing required properties:"))
                    }
                    builder.rolloutVariant = RolloutVariant(rolloutId, variantId)
                }
                "parameterValue" -> {
                    val parameterValue = reader.nextString() as String?
                        ?: throw NullPointerException("Null parameterValue")
                    builder.parameterValue = parameterValue
                }
                else -> reader.skipValue()
            }
        }
        // The closing brace is consumed before building, leaving the reader just past this object
        // for the caller.
        reader.endObject()
        return builder.build()
    }

    /**
     * Only enabled == true acts; false changes nothing in either branch. Selector 15 starts
     * purchase logging, and every other selector enables rule matching.
     */
    override fun e(enabled: Boolean) {
        when (selector) {
            15 -> if (enabled) {
                // The work runs only while CrashShield does not report the class as crashing, and
                // any Throwable is caught and passed to CrashShield.handleThrowable under the same
                // class key.
                if (!CrashShield.isCrashing(PurchaseLoggingManager::class.java)) {
                    try {
                        // Without the billing library the PurchaseActivityTracker path runs; with
                        // it, the enabled flag is set and then tracking starts.
                        if (!BillingLibraryCheck.isAvailable()) {
                            PurchaseActivityTracker.startLogging()
                        } else {
                            PurchaseLoggingManager.enabled.set(true)
                            PurchaseLoggingManager.startTracking()
                        }
                    } catch (t: Throwable) {
                        CrashShield.handleThrowable(PurchaseLoggingManager::class.java, t)
                    }
                }
            }
            else -> if (enabled) {
                if (!CrashShield.isCrashing(RuleMatchingManager::class.java)) {
                    try {
                        // The flag is set before loadRules, so it stays true even if loadRules
                        // throws into the catch.
                        RuleMatchingManager.enabled = true
                        RuleMatchingManager.loadRules()
                    } catch (t: Throwable) {
                        CrashShield.handleThrowable(RuleMatchingManager::class.java, t)
                    }
                }
            }
        }
    }

    /**
     * Collects every unqualified LibraryVersion in the container and pairs the set with the
     * process-wide LibraryVersionRegistrar in a new UserAgentPublisher.
     */
    override fun create(container: ComponentContainer): Any {
        val versions = container.setOf(Qualified.unqualified(LibraryVersion::class.java))
        // Double-checked lazy creation: the unlocked read skips the lock once an instance exists,
        // and the second read inside synchronized keeps two racing threads from both creating a
        // registrar.
        var registrar = LibraryVersionRegistrar.instance
        if (registrar == null) {
            synchronized(LibraryVersionRegistrar::class.java) {
                registrar = LibraryVersionRegistrar.instance
                if (registrar == null) {
                    registrar = LibraryVersionRegistrar()
                    LibraryVersionRegistrar.instance = registrar
                }
            }
        }
        return UserAgentPublisher(versions, registrar)
    }

    override fun invoke(listener: Any?) {
        // Fails on a missing or mistyped listener; the events themselves need no handling here.
        listener as AnalyticsListener
    }

    /**
     * The result and the purchase list, which may be null, are passed unchanged to wa.a.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) =
        wa.a(billingResult, purchases)

    /**
     * Passes the token unchanged to InMemoryTokenStorage.a.
     */
    override fun onReady(nativeToken: String) = InMemoryTokenStorage.a(nativeToken)

    /**
     * Selector 1 is the Home bottom bar: tapping the tab already shown keeps its fragment as it
     * is, so reselecting rebuilds and reloads nothing.
     */
    override fun onNavigationItemReselected(item: MenuItem) = Unit

    companion object {
        /**
         * The three values are summed as Int, so a very large total wraps around without an error.
         */
        @JvmStatic
        fun sumWithVarintSize(value: Int, first: Int, second: Int): Int = zzgya.zzD(value) + first + second

        /**
         * WindowInsetsController exists only from API 30; the !! throws NullPointerException when
         * the window has none.
         */
        @JvmStatic
        fun requireInsetsController(activity: FragmentActivity): WindowInsetsController =
            activity.window.insetsController!!

        /**
         * The duration is converted to milliseconds before boxing, so 2 SECONDS becomes 2000L;
         * values too large saturate at Long.MAX_VALUE, as TimeUnit.toMillis does.
         */
        @JvmStatic
        fun durationEntry(key: String, duration: Long, unit: TimeUnit): l4_2 =
            l4_2.a(key, java.lang.Long.valueOf(unit.toMillis(duration)))

        /**
         * The byte is wrapped in UnsignedByte before function gets it, and function's result is
         * returned as is.
         */
        @JvmStatic
        fun invokeWithByte(value: Byte, function: (Any?) -> Any?): Any? = function(UnsignedByte(value))

        /**
         * Gives the same result as concatThree, built with an explicit StringBuilder.
         */
        @JvmStatic
        fun appendThree(first: String, second: String, third: String): String =
            StringBuilder(first).append(second).append(third).toString()

        @JvmStatic
        fun concatFour(first: String, second: String, third: String, fourth: String): String =
            first + second + third + fourth

        /**
         * The interned key is passed to optString, which returns a fallback instead of null for a
         * missing key, so the check throws, quoting expression, only if null comes back anyway.
         */
        @JvmStatic
        fun optStringChecked(key: String, expression: String, json: JSONObject): String {
            val value = json.optString(key.intern())
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return value
        }

        /**
         * Returns everything the builder holds, not only the added part; true and ';' append
         * "true;".
         */
        @JvmStatic
        fun appendFlagAndChar(builder: StringBuilder, flag: Boolean, suffix: Char): String {
            builder.append(flag)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * A null locale throws with localeExpression in the message. Text is lowered with
         * targetLocale: for a Turkish targetLocale, "TITLE" becomes "tıtle" with a dotless i. The
         * result is then checked against resultExpression.
         */
        @JvmStatic
        fun lowercaseChecked(
            locale: Locale?,
            localeExpression: String,
            text: String,
            targetLocale: Locale,
            resultExpression: String
        ): String {
            Intrinsics.checkNotNullExpressionValue(locale, localeExpression)
            val lowered = text.lowercase(targetLocale)
            Intrinsics.checkNotNullExpressionValue(lowered, resultExpression)
            return lowered
        }

        /**
         * start and end are character offsets into builder, with end exclusive; style is a
         * Typeface style constant such as Typeface.BOLD.
         */
        @JvmStatic
        fun setStyleSpan(style: Int, builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
            builder.setSpan(StyleSpan(style), start, end, flags)
        }

        /**
         * The number is appended in decimal, so "count=" and 7 log "count=7" as a warning under
         * tag.
         */
        @JvmStatic
        fun logWithNumber(number: Int, prefix: String, tag: String) {
            MediaLog.warn(tag, StringBuilder(prefix).append(number).toString())
        }

        /**
         * The prefix and suffix are joined and passed with tag to o0_2.a.
         */
        @JvmStatic
        fun logJoined(prefix: String, suffix: String, tag: String) {
            o0_2.a(tag, StringBuilder(prefix).append(suffix).toString())
        }

        /**
         * A null listener is appended as "null", and the whole builder, not only the listener, is
         * passed to logger.a.
         */
        @JvmStatic
        fun appendListenerAndLog(builder: StringBuilder, listener: MaxAdListener?, logger: o_2, tag: String) {
            builder.append(listener)
            logger.a(tag, builder.toString())
        }

        @JvmStatic
        fun concatThree(first: String, second: String, third: String): String = first + second + third
    }
}
