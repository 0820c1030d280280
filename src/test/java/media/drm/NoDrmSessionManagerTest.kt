/*
 * Tests the no-DRM path: DrmSessionManager.NO_OP rates a Format with a non-null argument as crypto
 * type 1 and hands it a session already in error 6001 caused by NoDrmException, while a Format
 * with null gets type 0 and no session. It also checks which MediaItems DrmSessionFactory accepts,
 * and that AmazonDevices reports a Fire TV for maker Amazon with model AFTB.
 */
package media.drm

import android.net.Uri
import common.Constants
import common.Format
import common.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class NoDrmSessionManagerTest {

    @Test
    fun encryptedContentGetsASessionAlreadyInError() {
        val encrypted = Format(Any())
        assertEquals(1, DrmSessionManager.NO_OP.getCryptoType(encrypted))
        val session = DrmSessionManager.NO_OP.acquireSession(null, encrypted)!!
        assertEquals(6001, session.error!!.errorCode)
        assertTrue(session.error!!.cause is NoDrmException)
        assertEquals(1, session.state)
        assertEquals(Constants.EMPTY_UUID, session.schemeUuid)
    }

    @Test
    fun clearContentGetsNoSession() {
        val clear = Format(null)
        assertEquals(0, DrmSessionManager.NO_OP.getCryptoType(clear))
        assertNull(DrmSessionManager.NO_OP.acquireSession(null, clear))
    }

    @Test
    fun factoryGivesTheNoDrmManagerOnlyForALocalItem() {
        val factory = DrmSessionFactory()
        val local = MediaItem(MediaItem.LocalConfiguration(Uri.parse("file:///v.mp4"), null))
        assertSame(DrmSessionManager.NO_OP, factory.acquireSessionManager(local))
        // A MediaItem with no local configuration, or a DRM configuration with any scheme, ends in
        // NullPointerException instead of a manager.
        assertThrows(NullPointerException::class.java) { factory.acquireSessionManager(MediaItem(null)) }
        assertThrows(NullPointerException::class.java) { DrmSessionFactory.createSessionManager(MediaItem.DrmConfiguration(UUID.randomUUID())) }
    }

    @Test
    fun amazonFireTvIsThatMakerWithAftmOrAftb() {
        // The flag is computed when the class loads; no other test loads it.
        ShadowBuild.setManufacturer("Amazon")
        // Both values must be set before AmazonDevices is first touched, or the flag would keep
        // the default Build values.
        ShadowBuild.setModel("AFTB")
        assertTrue(AmazonDevices.isAmazonFireTv)
    }
}
