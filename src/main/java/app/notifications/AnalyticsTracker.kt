/*
 * Sends analytics events through a shared, lazily created tracker. A purchase logs one custom
 * event with source, demand and amount, plus plan success events chosen by substrings of the
 * lowercased source. Every call does nothing while firebaseAnalytics is null.
 */
package app.notifications

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import app.ruler.model.PurchaseEvent
import java.util.Locale

class AnalyticsTracker {
    var firebaseAnalytics: FirebaseAnalytics? = null

    fun logEvent(event: String) {
        firebaseAnalytics?.logEvent(event, Bundle())
    }

    fun logPurchase(params: PurchaseEvent) {
        firebaseAnalytics?.also {
            it.logEvent("android_in_app_purchase_custom", Bundle().apply {
                this.putString("source", params.source)
                this.putString("demand", params.demand)
                this.putDouble("decimalvalue", params.decimalValue)
            })
            // These checks are independent, so a source containing several keywords logs several
            // success events; for example, "weekmonth" logs both the weekly and the monthly event.
            if (params.source.lowercase(Locale.getDefault()).contains("week")) {
                it.logEvent("android_buy_weekly_success", Bundle())
            }
            if (params.source.lowercase(Locale.getDefault()).contains("month")) {
                it.logEvent("android_buy_monthly_success", Bundle())
            }
            if (params.source.lowercase(Locale.getDefault()).contains("lifetime")) {
                it.logEvent("android_buy_lifetime_success", Bundle())
            }
            // "yearlysale" is tested first because it also contains "year"; the else keeps a flash
            // sale from also being logged as a plain yearly purchase.
            if (params.source.lowercase(Locale.getDefault()).contains("yearlysale")) {
                it.logEvent("android_buy_year_flash_success", Bundle())
            } else if (params.source.lowercase(Locale.getDefault()).contains("year")) {
                it.logEvent("android_buy_yearly_success", Bundle())
            }
        }
    }

    fun track(event: String) = logEvent(event)

    fun log(params: PurchaseEvent) = logPurchase(params)

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: AnalyticsTracker? = null

        /** The shared tracker, created on first use with the application's FirebaseAnalytics. */
        fun getInstance(context: Context): AnalyticsTracker = instance ?: AnalyticsTracker().also {
            // The application context is used so that the static instance does not hold on to an
            // Activity.
            it.firebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
            instance = it
        }
    }
}
