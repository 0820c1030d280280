package app.ads

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One worker thread for the native preloads, so they run one after another off the main thread. */
object BackgroundExecutor {
    /**
     * A single thread runs the queued tasks one at a time, in the order given.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
