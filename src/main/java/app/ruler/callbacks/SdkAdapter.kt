/*
 * Gathers many unrelated callback interfaces into one class whose only state is the immutable kind
 * passed at construction. createExtractors, e and apply pick their behavior from kind, and every
 * value they don't name falls through to a default branch. parse turns a JSON object into a
 * BinaryImage, validating required fields as it reads. Most other overrides forward their
 * arguments to a library call or return a fixed value. The companion holds static string,
 * arithmetic and UI helpers that use no instance state.
 */
package app.ruler.callbacks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.util.Base64
import android.util.JsonReader

import androidx.fragment.app.FragmentActivity

import com.android.billingclient.api.BillingResult
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.v4_2
import com.appsflyer.api.PurchaseClient
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Vertex
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.inmobi.media.wa
import com.ironsource.n9
import com.ironsource.sdk.utils.Logger
import com.mbridge.msdk.foundation.controller.c_2
import com.mbridge.msdk.foundation.tools.t0_2
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances

import java.io.InputStream
import java.io.ObjectInputStream
import java.util.Date
import java.util.concurrent.ScheduledExecutorService

import app.dispatch.ObjectFunction
import app.dispatch.HelperDispatcher as StringJoins
import crashguard.ExceptionReporter
import components.ComponentContainer
import components.ComponentRegistrar
import com.facebook.internal.j_2
import com.vungle.ads.internal.util.e_2
import json.JsonParsing
import listeners.UpdateListener
import functions.ValueMapper
import billing.PurchaseUpdateListener
import extractor.Extractor
import extractor.ExtractorsFactory
import events.ListenerList
import playback.PlaybackListener
import report.BinaryImage
import report.ReportEncoding
import subtitle.BackgroundSpan
import subtitle.ForegroundSpan
import subtitle.MarkerSpan
import subtitle.SizeSpan
import subtitle.SpanBundleKeys
import subtitle.TextCue
import eventfeature.EventFeature
import paramfeature.ParameterFeature
import mediaformat.FormatExtractor
import container.ContainerExtractor

/**
 * kind is the only field and never changes, so one instance always takes the same branch; kind 3
 * selects the format extractor, 2 and 11 select features in e, and 8 selects the input path in
 * apply.
 */
@Suppress("UNUSED_PARAMETER", "DEPRECATION")
class SdkAdapter(@JvmField val kind: Int) :
    ObjectFunction, j_2.a_2, ExtractorsFactory, ComponentRegistrar, UpdateListener, ValueMapper, IInvocationCallbackInvoker,
    e_2.a_2, JsonParsing.ObjectParser, PurchaseUpdateListener, PurchaseClient.InAppPurchaseEventDataSource, ListenerList.Event {

    /**
     * handler and label are dropped, so this constructor gives the same object as passing kind
     * alone.
     */
    constructor(@Suppress("UNUSED_PARAMETER") handler: PlaybackListener.EventInfo?, label: Any?, kind: Int) : this(kind)

    override fun provideObjectInputStream(stream: InputStream?): ObjectInputStream =
        e_2.a(stream)

    /**
     * Keys may come in any order and unknown keys are skipped; if a key repeats, its last value
     * wins because each case simply overwrites its local.
     */
    override fun parse(reader: JsonReader): Any {
        // The zero defaults only reach the result when both flag bits are set, so a real zero is
        // never confused with a missing value.
        var offset = 0L
        var size = 0L
        var uuid: String? = null
        var name: String? = null
        // bit 1: baseAddress read, bit 2: size read
        var filled = 0
        reader.beginObject()
        while (reader.hasNext()) {
            val key = reader.nextName()!!
            when (key) {
                "baseAddress" -> {
                    offset = reader.nextLong()
                    filled = filled or 1
                }
                "size" -> {
                    size = reader.nextLong()
                    filled = filled or 2
                }
                "name" -> {
                    // A null here throws NullPointerException with "Null name" at once, instead of
                    // the aggregated missing-properties message below.
                    name = reader.nextString() ?: throw NullPointerException("Null name")
                }
                "uuid" -> {
                    // uuid is optional: it is Base64-decoded without line wrapping, read with
                    // ReportEncoding.charset, and passed to BinaryImage as null when absent.
                    val raw = reader.nextString()
                    val decoded = Base64.decode(raw, Base64.NO_WRAP)
                    uuid = String(decoded, ReportEncoding.charset)
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // filled == 3 means both bits are set. For example, reading only "size" and "name" leaves
        // filled at 2, so this check fails.
        if (filled == 3 && name != null) {
            return BinaryImage(offset, size, name, uuid)
        }
        // Each missing field adds a space-led name. In the example above only bit 1 is clear, so
        // the builder holds " baseAddress", and that text goes to StringJoins.prependTo with the
        // prefix.
        val builder = StringBuilder()
        if (filled and 1 == 0) {
            builder.append(" baseAddress")
        }
        if (filled and 2 == 0) {
            builder.append(" size")
        }
        if (name == null) {
            builder.append(" name")
        }
        val text = "Missing required properties:"
        throw IllegalStateException(StringJoins.prependTo(builder, text))
    }

    companion object {
        /**
         * Converts dp using the value from c_2.m().d() as context, with t0_2.a doing the scaling.
         */
        @JvmStatic
        fun toPixels(dp: Float): Int =
            t0_2.a(c_2.m().d(), dp)

        /**
         * Integer math multiplies before it divides, so truncation happens once. For example (10,
         * 3, 4, 1) gives 30 / 4 = 7, plus 1 = 8. The product must fit in an Int, and a zero
         * denominator throws ArithmeticException.
         */
        @JvmStatic
        fun scaleWithOffset(value: Int, numerator: Int, denominator: Int, offset: Int): Int =
            value * numerator / denominator + offset

        /**
         * Same value as System.currentTimeMillis(), milliseconds since the epoch, read through a
         * new Date.
         */
        @JvmStatic
        fun currentTimeMillis(): Long =
            Date().time

        @JvmStatic
        fun buildVertex(p: Vector3?, n: Vector3?, uv: Vertex.UvCoordinate?): Vertex =
            Vertex.builder().setPosition(p).setNormal(n).setUvCoordinate(uv).build()

        /**
         * The result is suffix first, then the digits of prefix: appendLong(42, "id=") gives
         * "id=42".
         */
        @JvmStatic
        fun appendLong(prefix: Long, suffix: String): String =
            StringBuilder(suffix).append(prefix).toString()

        /**
         * Uses the runtime boxed class of k, so an Int argument yields "java.lang.Integer"
         * followed by path.
         */
        @JvmStatic
        fun prefixClassName(k: Number, path: String): String =
            k.javaClass.name + path

        /**
         * Only the first count entries of extra are formatting arguments. A count above extra.size
         * pads with nulls, which format as "null", and a negative count throws.
         */
        @JvmStatic
        fun formatArgs(format: String, a: String?, count: Int, extra: Array<out Any?>): String =
            String.format(format, *extra.copyOf(count))

        /**
         * a becomes the builder's initial content and must be non-null, or the StringBuilder
         * constructor throws; a null among b to e is appended as "null".
         */
        @JvmStatic
        fun concatFive(a: String?, b: String?, c: String?, d: String?, e: String?): String =
            StringBuilder(a).append(b).append(c).append(d).append(e).toString()

        /**
         * The throwable goes to n9.d().a before the builder is returned, so that happens even if
         * the caller never uses the builder.
         */
        @JvmStatic
        fun logAndBuild(single: String, ex: Throwable): StringBuilder {
            n9.d().a(ex)
            return StringBuilder(single)
        }

        /**
         * rhs.a receives anchor and the exception message, which may be null; the returned builder
         * starts with first.
         */
        @JvmStatic
        fun notifyAndBuild(ex: Throwable, rhs: com.mbridge.msdk.video.bt.component.a_2, anchor: Any?, first: String?): StringBuilder {
            rhs.a(anchor, ex.message)
            return StringBuilder(first)
        }

        /**
         * Writes the deprecated systemUiVisibility flags on the decor view, replacing the previous
         * flags, so the value must already hold every flag wanted; like any view change it belongs
         * on the UI thread.
         */
        @JvmStatic
        fun setUiVisibility(activity: FragmentActivity, value: Int) {
            activity.window.decorView.systemUiVisibility = value
        }

        @JvmStatic
        fun logInfo(suffix: String, part2: String, part3: String, title: String) {
            // title is the log tag and the message is suffix, part2 and part3 joined in that
            // order.
            Logger.i(title, StringBuilder(suffix).append(part2).append(part3).toString())
        }

        @JvmStatic
        fun appendAll(base: StringBuilder, a: String?, b: String?, c: String?) {
            // Mutates base in place and returns nothing; null arguments are appended as "null".
            base.append(a).append(b).append(c)
        }
    }

    /**
     * Each call returns a new one-element array holding a new extractor; any kind other than 3,
     * including unknown values, gets ContainerExtractor.
     */
    override fun createExtractors(): Array<Extractor> {
        if (kind != 3) {
            return arrayOf(ContainerExtractor())
        }
        return arrayOf(FormatExtractor())
    }

    /**
     * Every branch acts only when enabled is true, and only if ExceptionReporter has not disabled
     * the matching class. A throwable inside the try is reported under that class and not
     * rethrown, so the caller never sees the failure.
     */
    override fun e(enabled: Boolean) {
        when (kind) {
            2 -> {
                if (!enabled) {
                    return
                }
                if (!ExceptionReporter.isDisabled(com.facebook.appevents.m_2::class.java)) {
                    try {
                        // A new l_2 is added to the static list m_2.f before m_2.d() runs, so d()
                        // can see it; each call adds one more entry.
                        com.facebook.internal.m_2.f.add(com.facebook.appevents.l_2())
                        com.facebook.internal.m_2.d()
                    } catch (error: Throwable) {
                        ExceptionReporter.report(com.facebook.appevents.m_2::class.java, error)
                    }
                }
            }
            11 -> {
                if (!enabled) {
                    return
                }
                if (!ExceptionReporter.isDisabled(ParameterFeature::class.java)) {
                    try {
                        // The static enabled flag is set before enable(), so it stays true even if
                        // enable() then throws.
                        ParameterFeature.enabled = true
                        ParameterFeature.instance.enable()
                    } catch (error: Throwable) {
                        ExceptionReporter.report(ParameterFeature::class.java, error)
                    }
                }
            }
            else -> {
                if (!enabled) {
                    return
                }
                if (!ExceptionReporter.isDisabled(EventFeature::class.java)) {
                    try {
                        // Same pattern as kind 11: the flag is set first, then enable() is called
                        // on the shared instance.
                        EventFeature.enabled = true
                        EventFeature.instance.enable()
                    } catch (error: Throwable) {
                        ExceptionReporter.report(EventFeature::class.java, error)
                    }
                }
            }
        }
    }

    override fun create(container: ComponentContainer?): Any {
        // container is ignored; the result is whatever ExecutorsRegistrar.c holds, and the cast
        // throws if that isn't a ScheduledExecutorService.
        return ExecutorsRegistrar.c.get() as ScheduledExecutorService
    }

    override fun onPurchasesUpdated(result: BillingResult?, purchases: MutableList<*>?) {
        // A MutableList always satisfies List, so this cast only changes the static type; null is
        // passed through.
        wa.b(result, purchases as List<*>?)
    }

    override fun onNewPurchases(purchases: MutableList<*>?): Map<String, Any> {
        // Always returns an empty map, whatever purchases holds.
        return emptyMap()
    }

    override fun invoke(event: Any?) {
        // The listener has nothing to do for these event kinds.
        when (kind) {
            28 -> {
                // The cast has no other effect, yet it still throws when event is null or is not a
                // PlaybackListener.
                event as PlaybackListener
            }
            else -> {
                event as PlaybackListener
            }
        }
    }

    override fun invokeCallback(invocation: Invocation?) {
        SharedInstances.a(invocation)
    }

    override fun apply(input: Any?): Any? {
        // Every kind except 8 treats input as a Bundle and builds a TextCue; kind 8 takes the
        // return at the end.
        if (kind != 8) {
            val bundle = input as Bundle

            val text = TextCue.Builder()

            val t = bundle.getCharSequence(TextCue.KEY_TEXT)
            // Spans are rebuilt only when text exists, because span ranges index into that text;
            // without text, a stored span list is ignored.
            if (t != null) {
                text.text = t
                val spanDetails =
                    bundle.getParcelableArrayList<android.os.Bundle>(TextCue.KEY_SPANS)
                if (spanDetails != null) {
                    val spannableStringBuilder =
                        SpannableString.valueOf(t)
                    for (spanDetail in spanDetails) {
                        val start = spanDetail.getInt(SpanBundleKeys.KEY_START)
                        val end = spanDetail.getInt(SpanBundleKeys.KEY_END)
                        val flags = spanDetail.getInt(SpanBundleKeys.KEY_FLAGS)
                        // Missing type defaults to -1, which matches no case below, so such a span
                        // is dropped.
                        val spanType = spanDetail.getInt(SpanBundleKeys.KEY_TYPE, -1)
                        val spanData = spanDetail.getBundle(SpanBundleKeys.KEY_DATA)
                        // The span type selects which span the stored data describes; unknown types are skipped.
                        when (spanType) {
                            1 -> {
                                // Types 1, 2 and 4 need a data bundle and their string fields; if
                                // those are missing, the !! throws and the whole conversion fails.
                                val fgColor =
                                    spanData!!.getString(ForegroundSpan.KEY_COLOR)!!
                                val fgColor1 =
                                    spanData.getInt(ForegroundSpan.KEY_COLOR_MODE)
                                spannableStringBuilder.setSpan(ForegroundSpan(fgColor, fgColor1), start, end, flags);
                            }
                            2 -> {
                                val bgColor =
                                    spanData!!.getInt(BackgroundSpan.KEY_COLOR)
                                val bgStart =
                                    spanData.getInt(BackgroundSpan.KEY_START)
                                val bgEnd =
                                    spanData.getInt(BackgroundSpan.KEY_END)
                                spannableStringBuilder.setSpan(
                                    BackgroundSpan(bgColor, bgStart, bgEnd), start, end, flags
                                );
                            }
                            3 -> {
                                // A marker span carries no data, so spanData may be absent for
                                // type 3.
                                spannableStringBuilder.setSpan(
                                    MarkerSpan(), start, end, flags
                                )
                            }
                            4 -> {
                                val size = spanData!!.getString(SizeSpan.KEY_SIZE)!!
                                spannableStringBuilder.setSpan(
                                    SizeSpan(size), start, end, flags
                                );
                            }
                        }
                    }
                    // Replaces the plain text set above with the span-carrying copy.
                    text.text = spannableStringBuilder
                }
            }

            val textAlignment = bundle.getSerializable(
                TextCue.KEY_TEXT_ALIGNMENT
            ) as Layout.Alignment?
            if (textAlignment != null) {
                text.textAlignment = textAlignment
            }

            val verticalTextAlignment = bundle.getSerializable(
                TextCue.KEY_VERTICAL_TEXT_ALIGNMENT
            ) as Layout.Alignment?
            if (verticalTextAlignment != null) {
                text.verticalTextAlignment = verticalTextAlignment
            }

            // A ready Bitmap wins; the encoded bytes are decoded only when it is absent. If
            // decodeByteArray can't decode the bytes it returns null, leaving the bitmap null.
            val bitmap = bundle.getParcelable<Bitmap>(TextCue.KEY_BITMAP)
            if (bitmap != null) {
                text.bitmap = bitmap
            } else {
                val bitmapData =
                    bundle.getByteArray(TextCue.KEY_BITMAP_DATA)
                if (bitmapData != null) {
                    text.bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.size)
                }
            }

            val viewportFillModeKey = TextCue.KEY_VIEWPORT_FILL_AREA
            // Area and size are set only together; if either key is missing, neither is applied.
            if (bundle.containsKey(viewportFillModeKey) && bundle.containsKey(TextCue.KEY_VIEWPORT_FILL_SIZE)) {
                val viewportFillArea =
                    bundle.getFloat(viewportFillModeKey)
                val viewportFillSize =
                    bundle.getInt(TextCue.KEY_VIEWPORT_FILL_SIZE)
                text.viewportFillArea = viewportFillArea
                text.viewportFillSize = viewportFillSize
            }

            val shearDxKey = TextCue.KEY_SHEAR_DX
            if (bundle.containsKey(shearDxKey)) {
                text.shearDx = bundle.getInt(shearDxKey)
            }

            val shearDyKey = TextCue.KEY_SHEAR_DY
            if (bundle.containsKey(shearDyKey)) {
                text.shearDy = bundle.getFloat(shearDyKey)
            }

            val textSizeKey = TextCue.KEY_TEXT_SIZE
            if (bundle.containsKey(textSizeKey)) {
                text.textSize = bundle.getInt(textSizeKey)
            }

            val lineHeightKey = TextCue.KEY_LINE_HEIGHT_UNIT
            // Size and unit are set only together, as with the viewport pair.
            if (bundle.containsKey(TextCue.KEY_LINE_HEIGHT_SIZE) && bundle.containsKey(lineHeightKey)) {
                val lineHeightSize =
                    bundle.getFloat(TextCue.KEY_LINE_HEIGHT_SIZE)
                val lineHeightUnit =
                    bundle.getInt(lineHeightKey)
                text.lineHeightSize = lineHeightSize
                text.lineHeightUnit = lineHeightUnit
            }

            val textOffsetKey = TextCue.KEY_TEXT_OFFSET
            if (bundle.containsKey(textOffsetKey)) {
                text.textOffset = bundle.getFloat(textOffsetKey)
            }

            val lineSpacingMultiplierKey = TextCue.KEY_LINE_SPACING_MULTIPLIER
            if (bundle.containsKey(lineSpacingMultiplierKey)) {
                text.lineSpacingMultiplier = bundle.getFloat(lineSpacingMultiplierKey)
            }

            val backgroundDrawableKey = TextCue.KEY_BACKGROUND_DRAWABLE
            if (bundle.containsKey(backgroundDrawableKey)) {
                // The presence of the drawable key sets the flag, but the check below clears it
                // unless KEY_HAS_BACKGROUND_DRAWABLE is also true; a bundle with the drawable but
                // without that boolean ends with hasBackgroundDrawable false.
                text.backgroundDrawable = bundle.getInt(backgroundDrawableKey)
                text.hasBackgroundDrawable = true
            }

            // This runs after the block above, so this boolean decides the final flag value.
            if (!bundle.getBoolean(TextCue.KEY_HAS_BACKGROUND_DRAWABLE, false)) {
                text.hasBackgroundDrawable = false
            }

            val lineAntialiasKey = TextCue.KEY_LINE_ANTIALIAS
            if (bundle.containsKey(lineAntialiasKey)) {
                text.lineAntialias = bundle.getInt(lineAntialiasKey)
            }

            val lineAntialiasOffsetKey = TextCue.KEY_LINE_ANTIALIAS_OFFSET
            if (bundle.containsKey(lineAntialiasOffsetKey)) {
                text.lineAntialiasOffset = bundle.getFloat(lineAntialiasOffsetKey)
            }

            // Each field not found in the bundle keeps the Builder's default.
            return text.build()
        }
        // For kind 8, input must be a v4_2, or the cast throws, and the result is whatever the
        // static u call returns.
        return AppLovinNativeAdImpl.u(input as v4_2);
    }
}
