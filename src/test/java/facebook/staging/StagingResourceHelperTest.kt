package facebook.staging

import android.net.Uri
import android.os.ParcelFileDescriptor
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import dispatch.ImageRequestException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class StagingResourceHelperTest {

    /**
     * Pulls the wrapped resource out of the "file" parameter; the typed getParcelable(String) is
     * deprecated, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun GraphRequest.file() = parameters.getParcelable<GraphRequest.ParcelableResourceWithMimeType<*>>("file")!!.resource

    @Test
    fun fileImageIsPostedToStagingResources() {
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "shot.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val request = createStagingResource(null, Uri.fromFile(image), null)
        assertEquals("me/staging_resources", request.graphPath)
        assertEquals(HttpMethod.POST, request.httpMethod)
        assertEquals(1, request.parameters.size())
        assertTrue(request.file() is ParcelFileDescriptor)
    }

    @Test
    fun onlyFileAndContentUrisAreAccepted() {
        val content = Uri.parse("content://media/external/images/1")
        assertEquals(content, createStagingResource(null, content, null).file())
        val e = assertThrows(ImageRequestException::class.java) { createStagingResource(null, Uri.parse("https://example.com/a.jpg"), null) }
        assertEquals("The image Uri must be either a file:// or content:// Uri", e.message)
        // This Uri passes the scheme check, so the failure comes from the file being absent.
        assertThrows(FileNotFoundException::class.java) { createStagingResource(null, Uri.parse("file:///no/such.jpg"), null) }
    }
}
