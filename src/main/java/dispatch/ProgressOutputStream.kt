/*
 * Counts bytes instead of storing them: every write overload passes only a byte count to
 * addProgress, which adds it to a running total and to a progress record for the current request.
 * setCurrentRequest must come first, because writes made while no request is set are ignored.
 * Records are created on the first counted write and kept per request in the map, so setting an
 * earlier request again resumes its record.
 */
package dispatch

import android.os.Handler

import java.io.OutputStream
import java.util.HashMap

class ProgressOutputStream(val callbackHandler: Handler?) : OutputStream(), RequestListener {
    val progressMap: HashMap<com.facebook.f_2, com.facebook.n_2> = HashMap()
    @JvmField var currentRequest: com.facebook.f_2? = null
    var currentProgress: com.facebook.n_2? = null
    /**
     * Total across all requests; it is an Int, so each size is narrowed with toInt and the sum
     * wraps past Int.MAX_VALUE.
     */
    var bytesWritten = 0

    override fun setCurrentRequest(request: com.facebook.f_2?) {
        this.currentRequest = request
        this.currentProgress = if (request != null) progressMap[request] else null
    }

    fun addProgress(size: Long) {
        // With no request set, the method returns before touching the map, the record or
        // bytesWritten.
        val requestValue = currentRequest ?: return

        // Example: with request R set and no record yet, writing 10 bytes creates a record for R,
        // stores it in the map, and adds 10 to its f and to bytesWritten.
        if (currentProgress == null) {
            val progressValue = com.facebook.n_2(callbackHandler, requestValue)
            currentProgress = progressValue
            progressMap[requestValue] = progressValue
        }

        val progress = currentProgress
        if (progress != null) {
            progress.f += size
        }

        bytesWritten += size.toInt()
    }

    override fun write(bytes: ByteArray) {
        this.addProgress(bytes.size.toLong())
    }

    /**
     * Only count is used; offset and the array contents are ignored.
     */
    override fun write(bytes: ByteArray, offset: Int, count: Int) {
        this.addProgress(count.toLong())
    }

    override fun write(oneByte: Int) {
        this.addProgress(1L)
    }
}
