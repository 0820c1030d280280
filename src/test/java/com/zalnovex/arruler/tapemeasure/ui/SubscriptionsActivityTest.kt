/*
 * Robolectric tests of SubscriptionsActivity against the test billing client. After 3 s of looper
 * time the screen shows catalogue prices and derived per-month and original prices. A purchase
 * delivered through BillingClient.deliverPurchaseForTest sets SETTINGS_IS_PRO and CURRENT_SUB and
 * opens HomeActivity. Pending, already acknowledged, or tokenless purchases leave the app free.
 * The first back starts a flash sale and sets an alarm for NotificationBroadcastReceiver, and
 * later backs keep that first start time.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.app.AlarmManager
import app.ruler.callbacks.AppConstants
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.zalnovex.arruler.tapemeasure.helper.NotificationBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SubscriptionsActivityTest {
    private val prefs get() = StartFixture.prefs

    private fun open(): SubscriptionsActivity {
        val activity = Robolectric.buildActivity(SubscriptionsActivity::class.java).setup().get()
        // Three seconds gives the product details time to load before the prices are read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return activity
    }

    @Test
    fun plansShowCataloguePricesAndAPurchaseGivenByTheBillingServiceMakesTheAppPro() {
        val a = open()
        // weekly plan shown (remote default); the yearly id sits in the "monthly" slot; the trial slot is the lifetime product
        assertEquals("$2.99", a.binding.tvFirstPlanPrice.text.toString())
        assertEquals("$25.99", a.binding.tvMonthlyPrice.text.toString())
        assertEquals("$2 / month", a.binding.tvMonthlyPerMonth.text.toString()) // 25,990,000 / 12,000,000 = 2
        assertEquals("$19.99", a.binding.tvTrialPrice.text.toString())
        assertEquals(" $39.98 ", a.binding.tvTrialOriginalPrice.text.toString()) // 19,990,000 / 500,000
        assertTrue(a.binding.btnContinue.isEnabled)

        // The flow comes back cancelled: nothing is paid, the app stays free.
        a.binding.btnContinue.performClick()
        ShadowLooper.idleMainLooper()
        // The selection is the yearly product, even though its price sits in the monthly slot.
        assertEquals(AppConstants.yearlyProductId, a.selectedProduct?.productId)
        assertFalse(prefs.getBoolean("SETTINGS_IS_PRO", false))
        assertFalse(a.isFinishing)

        // A purchased (state 0), unacknowledged purchase with a token makes the app pro, stores
        // the product as CURRENT_SUB, and opens home with upgrade_premium.
        BillingClient.deliverPurchaseForTest(Purchase("""{"productId":"${AppConstants.yearlyProductId}","purchaseToken":"tok-1","purchaseState":0,"acknowledged":false}""", ""))
        ShadowLooper.idleMainLooper()
        assertTrue(prefs.getBoolean("SETTINGS_IS_PRO", false))
        assertEquals(AppConstants.yearlyProductId, prefs.getString("CURRENT_SUB", null))
        val home = shadowOf(a).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertEquals("upgrade_premium", home.action)
        assertTrue(a.isFinishing)
    }

    @Test
    fun onlyAPurchasedUnacknowledgedPurchaseWithATokenMakesTheAppPro() {
        open()
        for (json in listOf(
            """{"productId":"${AppConstants.weeklyProductId}","purchaseToken":"t","purchaseState":2,"acknowledged":false}""", // pending
            """{"productId":"${AppConstants.weeklyProductId}","purchaseToken":"t","purchaseState":0,"acknowledged":true}""", // done before
            """{"productId":"${AppConstants.weeklyProductId}","purchaseState":0,"acknowledged":false}""")) { // no token: acknowledge refused
            BillingClient.deliverPurchaseForTest(Purchase(json, ""))
            ShadowLooper.idleMainLooper()
            // Each of the three purchases must leave the app free.
            assertFalse(prefs.getBoolean("SETTINGS_IS_PRO", false))
        }
    }

    @Test
    fun firstBackStartsTheFlashSaleAndArmsItsNotificationOnlyOnce() {
        val a = open()
        a.binding.layoutBack.performClick()
        // The first back stores the sale start time and a push title.
        val start = prefs.getLong("SETTINGS_START_FLASH_SALE", 0)
        assertTrue(start > 0)
        assertTrue(prefs.getString("SETTINGS_TITLE_PUSH_NOTI", "")!!.isNotEmpty())
        val alarm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // The alarm fires adShortIntervalMs after the start and targets
        // NotificationBroadcastReceiver.
        assertEquals(start + AppConstants.adShortIntervalMs, alarm.triggerAtMs)
        assertEquals(NotificationBroadcastReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)
        assertEquals(HomeActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertTrue(a.isFinishing)

        val again = open()
        again.binding.layoutBack.performClick()
        // A second back keeps the first start time and starts no activity, but still finishes the
        // screen.
        assertEquals(start, prefs.getLong("SETTINGS_START_FLASH_SALE", 0))
        assertNull(shadowOf(again).nextStartedActivity)
        assertTrue(again.isFinishing)
    }
}
