/*
 * Implements several callback interfaces in one class, with target and kind choosing the
 * behaviour. get builds an object from a Context taken out of target, the cue methods expose
 * target as a single event at time zero, and onComplete forwards a Task outcome to a continuation
 * held in target. Each path casts target to the type it needs, so a target of another type throws.
 */
package app.ruler.callbacks

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.HashMap

/** Shared callback object; [kind] selects what [get] provides. It also completes a waiting continuation from a [Task]. */
class MultiSourceAdapter(val target: Any, private val kind: Int) :
    G4.b_2,
    L6.b_2,
    k1.h_2,
    OnCompleteListener<Any> {
    override fun get(): Any {
        return when (kind) {
            2 -> {
                // Kind 2 reads the Context from field b of target, while every other kind reads it
                // from field a of a different target type.
                val ctx = (target as G4.c_2).b as Context
                val allocator = c0.a_2()
                val loadControl = G.e_2()
                F4.i_2(ctx, allocator, loadControl)
            }

            else -> {
                val ctx = (target as L6.c_2).a as Context
                d0.e_2.a(a0.b_2(I6.r_2.e), I6.s_2(ctx))
            }
        }
    }

    override fun getCues(time: Long): List<*> {
        // Negative times yield an empty list; from time 0 on, the whole target list is returned.
        return if (time >= 0) target as List<*> else emptyList<Any>()
    }

    override fun getEventTime(index: Int): Long {
        r0.a_2.b(index == 0)
        return 0L
    }

    override fun getEventTimeCount(): Int = 1

    override fun getNextEventTimeIndex(time: Long): Int = if (time < 0L) 0 else -1

    override fun onComplete(task: Task<Any>) {
        val exception = task.exception
        val cont = target as g8.j_2
        // A failed task resumes with its exception, a cancelled task with no exception calls m
        // with null, and any other task resumes with its result.
        if (exception == null) {
            if (task.isCanceled) {
                cont.m(null)
            } else {
                cont.resumeWith(Result.success(task.result))
            }
        } else {
            cont.resumeWith(Result.failure(exception))
        }
    }

    constructor() : this(HashMap<Any, Any>(), 1) {
        HashMap<Any, Any>()
    }
}
