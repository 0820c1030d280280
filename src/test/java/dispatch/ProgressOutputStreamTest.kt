/*
 * Checks that ProgressOutputStream counts bytes only while a current request is set, and that
 * setting an earlier request again adds to its existing progressMap entry.
 */
package dispatch

import com.facebook.f_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgressOutputStreamTest {

    private fun request() = f_2(null, "me/photos", null, null, null, 0)

    @Test
    fun bytesCountOnlyWhileARequestIsSetAndARequestResumesItsEntry() {
        val stream = ProgressOutputStream(null)
        stream.write(ByteArray(5))
        assertEquals(0, stream.bytesWritten)
        assertTrue(stream.progressMap.isEmpty())
        val first = request()
        stream.setCurrentRequest(first)
        stream.write(ByteArray(10), 2, 4)
        stream.write(7)
        assertEquals(5L, stream.progressMap[first]!!.f)
        stream.setCurrentRequest(request())
        stream.write(ByteArray(2))
        stream.setCurrentRequest(null)
        stream.write(ByteArray(9))
        stream.setCurrentRequest(first)
        stream.write(ByteArray(1))
        // 4 + 1 + 2 + 1 = 8: the 5 bytes written before any request and the 9 written with null
        // are not counted.
        assertEquals(8, stream.bytesWritten)
        // first gets 4 + 1 earlier plus 1 now.
        assertEquals(6L, stream.progressMap[first]!!.f)
        assertEquals(2, stream.progressMap.size)
    }
}
