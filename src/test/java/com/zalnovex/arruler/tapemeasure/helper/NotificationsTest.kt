/*
 * Tests the app's notifications: the flash sale alarm set on leaving SubscriptionsActivity, the
 * worker that posts local offers, FCM messages, and WorkUpdateUI, which refreshes Home. posted
 * reads every notification through Robolectric's NotificationManager shadow, and assertOpensHome
 * checks that a content intent targets HomeActivity with the given action and
 * FLAG_ACTIVITY_CLEAR_TOP. Alarms, services and workers do not run on their own here, so the tests
 * fire the alarm's intent, build the service and call each worker's doWork directly.
 */
package com.zalnovex.arruler.tapemeasure.helper

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.ruler.callbacks.AppConstants
import com.google.firebase.messaging.RemoteMessage
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeFixture
import com.zalnovex.arruler.tapemeasure.ui.StartFixture
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppTask
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun assertOpensHome(n: Notification, action: String) {
        // savedIntent is the Intent the PendingIntent was built from, read through its shadow.
        val intent = shadowOf(n.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, intent.component?.className)
        assertEquals(action, intent.action)
        // Masks the flags, so other flags may be set as well.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun flashSaleAlarmRunsTheWorkerWhichPostsTheStoredOffer() {
        val subs = Robolectric.buildActivity(SubscriptionsActivity::class.java).setup().get()
        // Tapping back on the subscriptions screen leaves an alarm scheduled, which is then read
        // from the AlarmManager shadow.
        subs.binding.layoutBack.performClick()
        // The system delivers the alarm's broadcast to the receiver it names.
        val fired = shadowOf(shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!.operation).savedIntent
        (Class.forName(fired.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, fired)
        ShadowLooper.idleMainLooper()
        val n = posted.single()
        assertEquals("tape_measure_notification_channel", n.channelId)
        val prefs = StartFixture.prefs
        assertEquals(prefs.getString("SETTINGS_TITLE_PUSH_NOTI", null), n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.text_save_30), n.extras.getString(Notification.EXTRA_TEXT))
        assertOpensHome(n, "show_from_noti_push")
    }

    @Test
    fun workerFallsBackToDefaultTextsAndSkipsProUsersButSucceeds() {
        // With an empty intent, the worker posts app_name as the title and the default description
        // as the text.
        NotificationBroadcastReceiver().onReceive(app, Intent())
        ShadowLooper.idleMainLooper()
        val n = posted.single()
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.all_notification_des_default), n.extras.getString(Notification.EXTRA_TEXT))

        HomeFixture.makePro(AppConstants.lifetimeProductId)
        // Run directly for a pro user, the worker still returns success but posts nothing, so only
        // the earlier notification remains.
        val result = ScheduledWorker(app, WorkerParameters(Data.EMPTY)).doWork()
        assertTrue(result is ListenableWorker.Result.Success)
        assertEquals(1, posted.size)
    }

    @Test
    fun fcmMessageIsShownAsANotificationThatOpensHome() {
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        // The gcm.n keys give the RemoteMessage a notification part, whose title and body become
        // the posted notification's texts.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Sale"); putString("gcm.n.body", "Half price")
        }))
        val n = posted.single()
        assertEquals("Sale", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Half price", n.extras.getString(Notification.EXTRA_TEXT))
        assertOpensHome(n, "show_from_noti_push_fcm")
        // A message with no notification part posts nothing, so the count stays at 1.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("from", "data-only") }))
        assertEquals(1, posted.size)
    }

    @Test
    fun workUpdateUiRefreshesHomeOnlyWhenHomeIsOnTop() {
        // Sets up a single app task with top as its top activity, runs WorkUpdateUI, and returns
        // the activity it started, or null if none.
        fun runWithTop(top: Class<*>): Intent? {
            val task = ShadowAppTask.newInstance()
            shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { topActivity = ComponentName(app, top) })
            shadowOf(app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
            assertTrue(WorkUpdateUI(app, WorkerParameters(Data.EMPTY)).doWork() is ListenableWorker.Result.Success)
            ShadowLooper.idleMainLooper()
            return shadowOf(app).nextStartedActivity
        }
        // Only Home on top receives the update_ui_black_friday intent; with another screen on top,
        // nothing starts.
        assertEquals("update_ui_black_friday", runWithTop(HomeActivity::class.java)?.action)
        assertEquals(null, runWithTop(SubscriptionsActivity::class.java))
        // with the app closed (no task left) the worker still completes
        shadowOf(app.getSystemService(ActivityManager::class.java)).setAppTasks(emptyList())
        assertTrue(WorkUpdateUI(app, WorkerParameters(Data.EMPTY)).doWork() is ListenableWorker.Result.Success)
    }
}
