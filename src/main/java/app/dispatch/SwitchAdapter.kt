/*
 * Gathers many callback implementations in one class, where kind comes from the primary
 * constructor or is fixed at 23 to 26 by the secondary ones. Only apply and invoke branch on kind;
 * every other override behaves the same for all instances. apply turns its input into a query
 * result, a converted object or encoded bytes, and c ranks codecs by name. The companion holds
 * independent static helpers for arithmetic, list access, string joining and logging.
 */
package app.dispatch

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Pair
import C0.u_2
import com.applovin.impl.q2_2
import com.applovin.impl.v4_2
import com.google.android.gms.internal.ads.zzea
import com.google.android.gms.measurement.internal.zzio
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.datatransport.TransportRegistrar
import com.google.gson.internal.ObjectConstructor
import e6.f0_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.ArrayList
import org.json.JSONException

/** Implements several callback interfaces; which behaviour applies is selected by [kind]. */
class SwitchAdapter(@JvmField val kind: Int) : J_2.f_2, SuccessContinuation<Any?, Any?>, r0.i_2, H5.d_2, L4.l_2.a_2,
    C6.e_2.a_2, p.a_2, com.facebook.internal.j_2.a_2, B4.g_2, ObjectConstructor<Any>, V5.d_2, r0.o_2.a_2 {

    /**
     * The secondary constructors ignore their arguments and only fix kind: 24 here, and 23, 25 and
     * 26 below.
     */
    constructor(eventTime: w0.b_2.a_2?) : this(24)

    constructor(eventTime: w0.b_2.a_2?, name: String?, first: Long, second: Long) : this(23)

    constructor(eventTime: w0.b_2.a_2?, format: o0.m_2?, evaluation: v0.f_2?) : this(25)

    constructor(eventTime: w0.b_2.a_2?, enabled: Boolean) : this(26)

    /**
     * Releases the permit held in the grant's b field; any other input type throws
     * ClassCastException.
     */
    override fun accept(grant: Any?) {
        (grant as F0.K_2.b_2).b.release()
    }

    override fun apply(input: Any?): Any? {
        // Kinds 4, 6, 9, 10, 11 and 16 have their own branches; every other kind, 0 included,
        // treats the input as a report and encodes it.
        when (kind) {
            4 -> return (input as k1.c_2).c
            // The join returns only contexts that have at least one event, each once because of
            // distinct; the empty array means the query binds no arguments.
            6 -> return L4.l_2.r(
                (input as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                ),
                A.c_2(3)
            )
            9 -> return q2_2.v(input as v4_2)
            10 -> return com.applovin.impl.sdk.ad.b_2.I(input as v4_2)
            11 -> return com.applovin.impl.sdk.ad.b_2.y(input as v4_2)
            16 -> {
                val protoMessage = input as B6.b_2
                val protoEncoder = com.google.firebase.messaging.s_2.a
                val byteArrayOutputStream = ByteArrayOutputStream()
                try {
                    // An IOException while encoding is swallowed, and the bytes written before the
                    // failure, possibly none, are returned instead.
                    protoEncoder.a(protoMessage, byteArrayOutputStream)
                    return byteArrayOutputStream.toByteArray()
                } catch (e: IOException) {
                    return byteArrayOutputStream.toByteArray()
                }
            }
            else -> {
                val report = input as f0_2
                // The string from a(report) is encoded as UTF-8 bytes.
                return f6.a_2.a.a(report).toByteArray(Charset.forName("UTF-8"))
            }
        }
    }

    /**
     * Names starting with either prefix score 1; the exact raw decoder name scores -1 only when
     * a_5 is below 26, so with a_5 at 30 it scores 0 like every other name.
     */
    override fun c(codecInfo: Any?): Int {
        val name = (codecInfo as u_2).a
        return if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            1
        } else {
            if (
                r0.F_2.a_5 < 26 &&
                name == "OMX.MTK.AUDIO.DECODER.RAW"
            ) {
                -1
            } else {
                0
            }
        }
    }

    /**
     * Every branch returns at once, so the only effect is the cast, which throws for an argument
     * of any other type.
     */
    override fun invoke(request: Any?) {
        val requestBuilder = request as w0.b_2
        when (kind) {
            23 -> {
                return
            }
            24 -> {
                return
            }
            25 -> {
                return
            }
            else -> {
                return
            }
        }
    }

    override fun a(context: Context): String {
        val applicationInfo = context.applicationInfo
        // Gives an empty string when the context has no application info, otherwise the target SDK
        // level as decimal text, such as "33".
        return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
    }

    override fun then(result: Any?): Task<Any?> {
        // The cast checks the input type, but its value is unused; the returned task is already
        // complete with a null result.
        val configResult = result as com.google.firebase.remoteconfig.internal.c_2.a_2
        return Tasks.forResult(null)
    }

    /**
     * Does nothing when enabled is false; otherwise builds one GET request to the
     * cloudbridge_settings path, logs it and sends it.
     */
    override fun e(enabled: Boolean) {
        if (enabled) {
            val tag: String = H3.d_2.b
            val logger = com.facebook.internal.p_2.c
            val loggingBehavior = F3.v_2.APP_EVENTS
            try {
                val callback = H3.c_2()
                val graphRequest = com.facebook.f_2(
                    null,
                    "${com.facebook.e_2.b()}/cloudbridge_settings",
                    null,
                    F3.u_2.GET,
                    callback,
                    32
                )
                // The request is logged before d() sends it; a JSONException from building or
                // sending is caught below and logged with its stack trace, while other exception
                // types propagate.
                com.facebook.internal.p_2.a_2.b(
                    loggingBehavior,
                    tag,
                    " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                    graphRequest
                )
                graphRequest.d()
            } catch (e: JSONException) {
                val logger2 = com.facebook.internal.p_2.c
                com.facebook.internal.p_2.a_2.b(
                    loggingBehavior,
                    tag,
                    " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                    e.stackTraceToString()
                )
            }
        }
    }

    override fun g(container: V5.t_2): Any {
        // Ignores kind, so every instance returns the same registrar's result.
        return TransportRegistrar.b(container)
    }

    override fun construct(): Any {
        // Ignores kind; each call creates a new empty deque.
        return ArrayDeque<Any?>()
    }

    companion object {
        @JvmStatic
        fun cyclicOffset(a: Int, b: Int, c: Int, d: Int): Int {
            // The remainder keeps the dividend's sign: a=1, b=2, c=5, d=4 gives -2 % 4 = -2, not
            // 2, and d of 0 throws ArithmeticException.
            return (a + b - c) % d
        }

        @JvmStatic
        fun getFromEnd(i: Int, list: ArrayList<*>): Any? {
            // i=1 returns the last element; i of 0 or above the size throws
            // IndexOutOfBoundsException.
            return list[list.size - i]
        }

        @JvmStatic
        fun concatThree(builder: StringBuilder, prefix: String, middle: String?, suffix: String?): String {
            // A null middle or suffix is appended as the text "null", and the caller's builder
            // keeps everything appended.
            builder.append(prefix)
            builder.append(middle)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun joinWithComma(sequences: Array<CharSequence?>): String {
            val sb = StringBuilder()
            // An empty array gives an empty string, and null elements show as "null": [a, null, b]
            // gives "a,null,b" with no spaces.
            if (sequences.isNotEmpty()) {
                sb.append(sequences[0])
                for (i in 1 until sequences.size) {
                    sb.append(",")
                    sb.append(sequences[i])
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun logWithCode(code: Int, messagePrefix: String, tag: String) {
            // The code is appended in decimal after the prefix, and the result is logged under
            // tag.
            zzea.zzf(tag, StringBuilder(messagePrefix).append(code).toString())
        }

        @JvmStatic
        fun logError(zzio: zzio, message: String) {
            zzio.zzaW().zzk().zza(message)
        }

        @JvmStatic
        fun addPair(key: String, value: String, list: ArrayList<Pair<String, String>>) {
            // The list keeps duplicates, so adding the same key twice stores two pairs.
            list.add(Pair(key, value))
        }
    }
}
