/*
 * Tests the flash sale dialog that HomeActivity adds as a FlashSaleFragment when it is launched
 * with the show_from_noti_push action and a sale start time is stored in prefs. startSale writes
 * that start time a set number of minutes back, which fixes how much of
 * AppConstants.flashSaleDuration is left and so the countdown text. The tests cover the prices and
 * the delayed close button, a purchase flow that returns unpaid, a delivered lifetime purchase
 * that makes the app pro, the timer format and expiry, and the offline and pro cases in which
 * showPremiumDialog adds nothing.
 */
package app.ruler.dialog

import android.net.ConnectivityManager
import android.view.View
import app.rating.showPremiumDialog
import app.ruler.callbacks.AppConstants
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture
import com.zalnovex.arruler.tapemeasure.ui.StartFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FlashSaleFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Stores the sale start as now minus minutesAgo, so the time left is the sale duration minus
     * that many minutes.
     */
    private fun startSale(minutesAgo: Long) = StartFixture.prefs.edit()
        .putLong("SETTINGS_START_FLASH_SALE", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutesAgo)).commit()

    /**
     * Null when no sale dialog is added; singleOrNull also gives null if more than one is added.
     */
    private fun HomeActivity.sale() = supportFragmentManager.fragments.filterIsInstance<FlashSaleFragment>().singleOrNull()

    @Test
    fun offerTapOpensTheSaleDialogWhichSellsTheLifetimeProduct() {
        startSale(minutesAgo = 10)
        val home = HomeFixture.home("show_from_noti_push").get()
        val dialog = home.sale()!!
        assertEquals(app.getString(R.string.offer_price_format, "$19.99"), dialog.binding.sale.text.toString())
        assertEquals(" $39.98 ", dialog.binding.tvOriginalPrice.text.toString()) // 19,990,000 micros / 500,000
        // The pattern allows 49 or 50 minutes because seconds pass between storing the start and
        // rendering the timer.
        assertTrue(dialog.binding.tvTimer.text.toString().matches(Regex("00:(49|50):\\d\\d")))
        assertEquals(View.INVISIBLE, dialog.binding.close.visibility)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // close appears after 1.5 s
        assertEquals(View.VISIBLE, dialog.binding.close.visibility)

        // The purchase flow comes back unpaid: the dialog stays and the app stays free.
        assertTrue(dialog.binding.btnStartPlan.isEnabled)
        dialog.binding.btnStartPlan.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isAdded)
        val prefs = StartFixture.prefs
        assertFalse(prefs.getBoolean("SETTINGS_IS_PRO", false))

        // Delivers an unacknowledged lifetime purchase in state 0 as if billing had returned it.
        // Once the looper runs, the app is pro, CURRENT_SUB holds the product id, the dialog is
        // gone and Home is started again with upgrade_premium.
        BillingClient.deliverPurchaseForTest(Purchase("""{"productId":"${AppConstants.lifetimeProductId}","purchaseToken":"tok-2","purchaseState":0,"acknowledged":false}""", ""))
        ShadowLooper.idleMainLooper()
        assertTrue(prefs.getBoolean("SETTINGS_IS_PRO", false))
        assertEquals(AppConstants.lifetimeProductId, prefs.getString("CURRENT_SUB", null))
        assertFalse(dialog.isAdded)
        assertEquals("upgrade_premium", shadowOf(home).nextStartedActivity.action)
    }

    @Test
    fun countdownShowsHoursOnlyWhenLeftAndClosesTheDialogWhenTimeRunsOut() {
        // A start one minute short of the whole duration leaves about a minute on the clock, so 61
        // seconds of looper time lets the sale run out and close the dialog.
        startSale(minutesAgo = AppConstants.flashSaleDuration / 60_000 - 1)
        val dialog = HomeFixture.home("show_from_noti_push").get().sale()!!
        // A separate FlashSaleTimer tick with 3,725,000 ms left checks the format: 3725 s is 1 h 2
        // min 5 s, so the hours field reads 01.
        FlashSaleTimer(3_725_000, dialog.binding.tvTimer, dialog).onTick(3_725_000)
        assertEquals("01:02:05", dialog.binding.tvTimer.text.toString())
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun noDialogForProUsersOrOffline() {
        val home = HomeFixture.home().get()
        // A null active network counts as offline, so showPremiumDialog shows the connect toast
        // and adds no sale dialog.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        showPremiumDialog(home)
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.txt_please_connect_to_internet), ShadowToast.getTextOfLatestToast())
        assertEquals(null, home.sale())

        HomeFixture.makePro(AppConstants.lifetimeProductId)
        // Resetting the toasts lets the pro case prove that no toast appears either.
        ShadowToast.reset()
        showPremiumDialog(home)
        ShadowLooper.idleMainLooper()
        assertEquals(null, home.sale())
        assertEquals(0, ShadowToast.shownToastCount())
    }
}
