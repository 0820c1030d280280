/*
 * Checks DebouncedClickListener at its interval edge using Robolectric's system clock: a second
 * click exactly 600 ms after the first is dropped, and one at 601 ms passes.
 */
package app.rating

import android.os.SystemClock
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DebouncedClickListenerTest {

    @Test
    fun clickAtExactlyTheIntervalIsDropped() {
        var clicks = 0
        val listener = object : DebouncedClickListener() {
            override fun onDebouncedClick() { clicks++ }
        }
        val view = View(RuntimeEnvironment.getApplication())
        // Uptime is moved forward first so the first click does not fall inside a window counted
        // from time zero.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000))
        listener.onClick(view)
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        listener.onClick(view)
        assertEquals(1, clicks)
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        listener.onClick(view)
        assertEquals(2, clicks)
    }
}
