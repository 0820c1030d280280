/*
 * Checks ResourceNames.getResourceName against the app's resources. A real id gives its bare entry
 * name, -1 gives UNKNOWN, and an id with no entry gives a question mark followed by that number.
 */
package app.ui

import com.zalnovex.arruler.tapemeasure.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceNamesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun idGivesItsEntryName() {
        assertEquals("app_name", ResourceNames.getResourceName(R.string.app_name, context))
    }

    @Test
    fun minusOneIsUnknownAndAFailedLookupIsQuestionMarkAndId() {
        assertEquals("UNKNOWN", ResourceNames.getResourceName(-1, context))
        assertEquals("?123", ResourceNames.getResourceName(123, context))
    }
}
