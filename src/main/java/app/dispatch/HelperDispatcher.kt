/*
 * Bundles several unrelated callback implementations into one class. The constructor argument kind
 * picks the branch that each switching override takes, so one instance can serve whichever
 * interface its caller holds it as. Overrides that switch on kind send any unmatched value to
 * their default branch, while a and then ignore kind entirely. The companion holds standalone
 * static helpers for byte reading, string building and map filling, which share no state with the
 * instances or with each other.
 */
package app.dispatch

import android.os.Parcel
import android.text.TextUtils
import C0.q_2
import com.applovin.impl.h3_2
import com.applovin.impl.j3_2
import com.applovin.impl.q2_2
import com.applovin.impl.sdk.utils.JsonUtils
import com.applovin.impl.v4_2
import com.bytedance.sdk.component.adexpress.dynamic.tV.lEW
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.play_billing.zzgr
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.gson.internal.ObjectConstructor
import com.ironsource.mediationsdk.logger.IronLog
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TreeSet
import org.json.JSONArray
import org.json.JSONObject

/** Implements several callback interfaces; which behaviour applies is selected by [kind]. */
class HelperDispatcher(@JvmField val kind: Int) : q_2.a_2, com.facebook.internal.j_2.a_2, V5.d_2, h3_2.a_2, p.a_2,
    Continuation<Any?, Any?>, ObjectConstructor<Any>, N0.r_2 {
    /**
     * Casts the input before checking kind, so a value of another type throws ClassCastException
     * whatever kind is; kind 14 takes one conversion and every other kind takes the second.
     */
    override fun apply(input: Any?): Any? {
        val source = input as v4_2
        return when (kind) {
            14 -> q2_2.y(source)
            else -> com.applovin.impl.sdk.ad.b_2.H(source)
        }
    }

    /**
     * In every kind, all work beyond reading a static field happens only when enabled is true.
     */
    override fun e(enabled: Boolean) {
        when (kind) {
            1 -> {
                if (enabled) {
                    // Only sets a static flag; nothing in this class clears it again.
                    com.facebook.e_2.p = true
                } else {
                    com.facebook.e_2.a
                }
            }
            7 -> {
                if (enabled) {
                    com.facebook.e_2.a
                    if (com.facebook.o_2.c()) {
                        if (!com.facebook.internal.z_2.y()) {
                            // A null directory yields an empty array, so the loop runs zero times
                            // and an empty array is still passed on at the end.
                            val directoryBase = Z3.g_2.b()
                            val listedFiles: Array<File> =
                                if (directoryBase == null) arrayOf() else directoryBase.listFiles(Z3.d_2(1))
                            val collectedReports = ArrayList<d4.a_2>()
                            for (listedFile in listedFiles) {
                                // Each file becomes one report named after the file; when the
                                // file's JSON can be read, it supplies the timestamp (default 0)
                                // and the error message (default null).
                                val errorReport = d4.a_2()
                                errorReport.a = listedFile.name
                                val readFile = Z3.g_2.e(errorReport.a)
                                if (readFile != null) {
                                    errorReport.c = java.lang.Long.valueOf(readFile.optLong("timestamp", 0L))
                                    errorReport.b = readFile.optString("error_message", null)
                                }

                                // Timestamp is set whenever the read succeeded, so in practice a
                                // report is kept only when its file was readable and held an error
                                // message.
                                if (errorReport.b != null && errorReport.c != null) {
                                    collectedReports.add(errorReport)
                                }
                            }

                            // The list is sorted before the cap below, so this comparator's order
                            // decides which reports make it into the array.
                            collectedReports.sortWith(J0.l_2(1))
                            val mergedReportsArray = JSONArray()
                            var curReportIndex = 0
                            // Stops at 1000 entries: with 1500 reports, indexes 0 to 999 are put
                            // and 500 are left out of the array, though the full list still goes
                            // to the last argument below.
                            while (curReportIndex < collectedReports.size && curReportIndex < 1000) {
                                mergedReportsArray.put(collectedReports[curReportIndex])
                                ++curReportIndex
                            }
                            Z3.g_2.f("error_reports", mergedReportsArray, d4.b_2(collectedReports))
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    Q3.f_2.a
                    // The body runs only when this check on the class returns false; any throwable
                    // from the calls is handed to the same helper with the class, so none escapes
                    // e.
                    if (!c4.a_2.b(Q3.f_2::class.java)) {
                        try {
                            Q3.f_2.a.a()
                            // The flag is set only after a() returns without throwing and c is
                            // non-empty; an empty c leaves b as it was.
                            if (Q3.f_2.c.isEmpty().not()) {
                                Q3.f_2.b = true
                            }
                        } catch (th: Throwable) {
                            c4.a_2.a(Q3.f_2::class.java, th)
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores kind; the cast accepts only a Long or null.
     */
    override fun a(status: Any?): Any? {
        return j3_2.b(status as Long?)
    }

    /**
     * Ignores both the task and kind and always returns 403, so the continuation's result never
     * depends on the task.
     */
    override fun then(tResult: Task<Any?>): Any {
        return 403
    }

    /**
     * Kinds 2 and 4 pick their own registrar; every other kind, including unlisted values, falls
     * to the installations registrar.
     */
    override fun g(container: V5.t_2): Any {
        return when (kind) {
            2 -> FirebaseSessionsRegistrar.a(container)
            4 -> AbtRegistrar.a(container)
            else -> FirebaseInstallationsRegistrar.a(container)
        }
    }

    /**
     * Each branch builds a fresh one-element array holding a new extractor, so no instance is
     * shared between calls.
     */
    override fun createExtractors(): Array<N0.n_2> {
        return when (kind) {
            25 -> arrayOf<N0.n_2>(h1.f_2(k1.n_2.a_2.a, 16))
            else -> arrayOf<N0.n_2>(u1.y_2())
        }
    }

    /**
     * Kind 22 yields an insertion-ordered map and every other kind a TreeSet without a comparator,
     * whose elements must be mutually comparable.
     */
    override fun construct(): Any {
        return when (kind) {
            22 -> LinkedHashMap<Any?, Any?>()
            else -> TreeSet<Any?>()
        }
    }

    companion object {
        @JvmStatic
        fun isValidChoice(choice: Int): Boolean {
            // Returns false for 1 to 3 and true for 4 or 5; any other value, such as 0 or 6,
            // throws NullPointerException instead of returning.
            if (choice == 1 || choice == 2 || choice == 3) return false
            if (choice == 4) return true
            if (choice == 5) return true
            throw NullPointerException()
        }

        @JvmStatic
        fun sumWithCode(code: Int, first: Int, second: Int): Int {
            // Int addition wraps silently on overflow rather than failing.
            return first + zzgr.zzz(code) + second
        }

        @JvmStatic
        fun readIntAt(buffer: ByteBuffer, order: ByteOrder): Int {
            // The byte order set here stays on the buffer after return; the absolute getInt reads
            // four bytes at the current position without advancing it and throws if fewer than
            // four remain.
            buffer.order(order)
            return buffer.getInt(buffer.position())
        }

        @JvmStatic
        fun readBinderWrapper(parcel: Parcel): IObjectWrapper {
            val strongBinder = parcel.readStrongBinder()
            val wrapper: IObjectWrapper = IObjectWrapper.Stub.asInterface(strongBinder)
            // The parcel is recycled after the binder is read, so callers must not use it again.
            parcel.recycle()
            return wrapper
        }

        @JvmStatic
        fun concatIntPair(first: Int, second: Int, messagePrefix: String, countLabel: String): String {
            // For example (3, 7, "got ", " of ") gives "got 3 of 7"; no separators are added
            // beyond the two given strings.
            return StringBuilder(messagePrefix).append(first).append(countLabel).append(second).toString()
        }

        @JvmStatic
        fun appendIntChar(builder: StringBuilder, number: Int, suffix: Char): String {
            // Mutates the caller's builder, so the number and character stay in it after the
            // returned snapshot.
            builder.append(number)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun prependTo(builder: StringBuilder, prefix: String): String {
            // Makes a new string with prefix before the builder's contents; the builder itself is
            // left unchanged.
            return StringBuilder(prefix).append(builder as Any?).toString()
        }

        @JvmStatic
        fun putNewList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
            // Replaces any list already stored under the key with a new empty one, which the
            // caller then fills in place; an existing key keeps its original insertion position.
            val arrayList = ArrayList<Any?>()
            map[key] = arrayList
            return arrayList
        }

        @JvmStatic
        fun singletonMap(first: String, second: String): HashMap<String, String> {
            // Returns a mutable HashMap with one entry, which callers may add to later.
            val map = HashMap<String, String>()
            map[first] = second
            return map
        }

        @JvmStatic
        fun getJsonArray(first: String, second: JSONObject): JSONArray {
            // The argument order is swapped for the call: first is the key and second the object,
            // with a new empty JSONArray as the default.
            return JsonUtils.getJSONArray(second, first, JSONArray())
        }

        @JvmStatic
        fun putIntPair(firstValue: Int, map: HashMap<String, Any?>, firstKey: String, secondValue: Int, secondKey: String) {
            // If both keys are equal, the second value overwrites the first, leaving a single
            // entry.
            map[firstKey] = firstValue
            map[secondKey] = secondValue
        }

        @JvmStatic
        fun logVerbose(builder: StringBuilder, prefix: String, message: String, logger: IronLog) {
            // Appends to the caller's builder, not a copy, so repeated calls keep accumulating
            // text in it.
            builder.append(prefix)
            builder.append(message)
            logger.verbose(builder.toString())
        }

        @JvmStatic
        fun isSameName(identity: lEW, name: String): Boolean {
            // TextUtils.equals treats two nulls as equal, so a null name matches a null result
            // from MY().
            return TextUtils.equals(identity.NV().MY(), name)
        }
    }
}
