/*
 * Bundles many small callback implementations into one class, choosing behavior by the opcode
 * fixed at construction. Interface methods with more than one behavior switch on opcode: apply
 * picks a mapping, construct picks a collection type, and e either starts monitoring or refreshes
 * event rules. The remaining interface methods ignore opcode and return a constant, delegate, or
 * do nothing. The secondary constructors discard their key and value arguments and only set the
 * opcode. The companion holds static helpers that append to a builder, check parameters, forward
 * values to hooks or store colors.
 */
package app.ruler.callbacks

import android.graphics.Color
import android.view.View
import billing.PurchaseUpdateListener
import com.android.billingclient.api.BillingResult
import com.applovin.impl.q2_2
import com.applovin.impl.v4_2
import com.google.android.gms.measurement.internal.zzio
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.datatransport.TransportRegistrar
import com.google.gson.internal.ObjectConstructor
import com.vungle.ads.internal.ui.AdActivity
import components.ComponentContainer
import components.ComponentFactory
import crashshield.CrashShield
import entries.Entry
import eventrules.EventRuleManager
import functions.MapFunction
import holders.ValueHolder
import insets.InsetsData
import insets.InsetsListener
import monitor.MonitorManager
import monitor.PeriodicChecker
import numbers.DecimalText
import records.ValueRecord
import rules.RuleSet
import runtime.ObserverRegistry
import runtime.RuntimeHooks
import transforms.Transform
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Intrinsics

/**
 * opcode never changes after construction; the secondary constructors give 20, 19 or the passed
 * opcode.
 */
class MiscCallbacks(
    @JvmField val opcode: Int
) : PurchaseUpdateListener, Transform, com.facebook.internal.j_2.a_2, RuleSet.Rule, MapFunction,
    Continuation<Any?, Any?>, ObjectConstructor<Any>, InsetsListener, ComponentFactory<Any>, ObserverRegistry.Callback {

    companion object {
        // Returns values 1 to 4 unchanged; anything else throws.
        @JvmStatic
        fun requireKnownValue(value: Int): Int {
            // Trace: for 3, result becomes 2 and then 3, the value 3 matches the third check, and
            // 3 is returned. For 4, the innermost branch returns 4 directly. For 5, that branch
            // throws NullPointerException.
            var result = 1
            if (value != 1) {
                result = 2
                if (value != 2) {
                    result = 3
                    if (value != 3) {
                        if (value != 4) {
                            throw NullPointerException()
                        }
                        return 4
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun appendNumber(value: Double, digits: Int, builder: StringBuilder): String {
            // The returned string is the builder's whole contents, not only the formatted number.
            builder.append(DecimalText.format(value, digits))
            return builder.toString()
        }

        @JvmStatic
        fun appendInterned(builder: StringBuilder, text: String, suffix: String): String {
            // intern returns the pooled instance of text, and the characters appended are the same
            // either way.
            builder.append(text.intern())
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendAll(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?): String {
            // StringBuilder.append writes a null String as the four characters null, so null
            // pieces appear literally in the result.
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
            return builder.toString()
        }

        @JvmStatic
        fun checkedIterator(iterable: Iterable<*>?, iterableName: String?, function: Function1<*, *>?, functionName: String?): Iterator<*> {
            // Each check throws when its argument is null, naming it by the given name, so the !!
            // below cannot fail; function is only checked and never called.
            Intrinsics.checkNotNullParameter(iterable, iterableName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return iterable!!.iterator()
        }

        @JvmStatic
        fun onValues(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
            // Values reach RuntimeHooks one at a time, in argument order.
            RuntimeHooks.onValue(first)
            RuntimeHooks.onValue(second)
            RuntimeHooks.onValue(third)
            RuntimeHooks.onValue(fourth)
            RuntimeHooks.onValue(fifth)
        }

        @JvmStatic
        fun putRgb(red: Int, green: Int, blue: Int, map: HashMap<String, Int>, key: String) {
            // Color.rgb packs the components into an opaque ARGB int with alpha 255; any existing
            // entry under key is replaced.
            map.put(key, Color.rgb(red, green, blue))
        }

        @JvmStatic
        fun logMessage(service: zzio, message: String) {
            service.zzaW().zze().zza(message)
        }
    }

    override fun apply(observer: Any?): Any? {
        // Opcode 2 yields the simple class name of the unwrapped holder value, opcode 3 the
        // record's value, and any other opcode delegates; an observer of the wrong type throws
        // ClassCastException.
        return when (opcode) {
            2 -> (observer as ValueHolder).unwrap().javaClass.simpleName
            3 -> (observer as ValueRecord).value
            else -> q2_2.x(observer as v4_2)
        }
    }

    /**
     * Opcode 11 returns a new e_2; every other opcode returns a LinkedHashSet, which keeps
     * insertion order.
     */
    override fun construct(): Any = when (opcode) {
        11 -> com.google.gson.internal.e_2<Any?>()
        else -> LinkedHashSet<Any?>()
    }

    /**
     * Nothing happens when z is false. Opcode 4 starts monitoring, and any other opcode refreshes
     * the event rules.
     */
    override fun e(z: Boolean) {
        when (opcode) {
            4 -> if (z) {
                val lock = MonitorManager::class.java
                // Locking on the MonitorManager class serializes concurrent calls, and the whole
                // step is skipped while CrashShield reports that class as crashing.
                synchronized(lock) {
                    if (!CrashShield.isCrashing(lock)) {
                        try {
                            // Starts monitoring only once.
                            if (!MonitorManager.enabled.getAndSet(true)) {
                                // MonitorManager.start depends on this separate check, but the
                                // periodic checker below is scheduled whether or not start runs.
                                if (com.facebook.o_2.c()) {
                                    MonitorManager.start()
                                }
                                if (!CrashShield.isCrashing(PeriodicChecker::class.java)) {
                                    try {
                                        // checkTask runs immediately and then 500 ms after each
                                        // run finishes, not on a fixed rate.
                                        PeriodicChecker.executor.scheduleWithFixedDelay(PeriodicChecker.checkTask, 0L, 500L, TimeUnit.MILLISECONDS)
                                    } catch (e: Throwable) {
                                        CrashShield.handleThrowable(PeriodicChecker::class.java, e)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // Throwables go to CrashShield instead of propagating to the caller.
                            CrashShield.handleThrowable(lock, e)
                        }
                    }
                }
            }
            else -> if (z) {
                if (!CrashShield.isCrashing(EventRuleManager::class.java)) {
                    try {
                        EventRuleManager.refresh()
                        // After the refresh, rules are enabled when at least one of the two rule
                        // lists is non-empty.
                        if (EventRuleManager.primaryRules.isEmpty() && EventRuleManager.secondaryRules.isEmpty()) {
                            EventRuleManager.enabled = false
                        } else {
                            EventRuleManager.enabled = true
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(EventRuleManager::class.java, e)
                    }
                }
            }
        }
    }

    /**
     * The result is false for every combination of context values.
     */
    override fun evaluate(leftContext: Int, leftContextLength: Int, rightContext: Int, rightContextLength: Int, currentHistoryCount: Int): Boolean = false

    override fun onApplyInsets(view: View, k0: InsetsData): InsetsData = AdActivity.a(view, k0)

    override fun create(container: ComponentContainer): Any = TransportRegistrar.c(container)

    override fun invoke(value: Any?) {
        // Only requires the argument to be an entry.
        value as Entry
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<*>?) {
        // Purchase updates are ignored here.
    }

    /**
     * The continuation result is -1 whatever the task's outcome.
     */
    override fun then(completeTask: Task<Any?>): Any? = -1

    /**
     * key and flag are dropped, and the instance always gets opcode 20.
     */
    constructor(key: Entry.Key?, flag: Int) : this(20)

    /**
     * Only opcode is kept.
     */
    constructor(key: Entry.Key?, value: Any?, opcode: Int) : this(opcode)

    /**
     * Always opcode 19.
     */
    constructor(key: Entry.Key?, flag: Boolean) : this(19)
}
