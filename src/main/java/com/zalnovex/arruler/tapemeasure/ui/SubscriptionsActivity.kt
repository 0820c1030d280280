/*
 * Runs the paid-plan screen. startBillingConnection hands billingClient.d a setup listener, then
 * loads details for four "subs" ids and one "inapp" id into productDetailsList. updatePlanUi
 * styles the plan tiles when a tile is tapped, and also two seconds after start; the continue
 * button stays disabled until it first matches a known id. launchPurchaseFlow then looks the
 * selected id up in productDetailsList and passes it to billingClient.g. Purchases from
 * purchasesUpdatedListener and from the onResume queries all go through handlePurchase.
 * billingReady and billingConnecting are shared by startBillingConnection and onResume so that
 * only one setup attempt runs at a time.
 */
package com.zalnovex.arruler.tapemeasure.ui

import app.ruler.callbacks.AppConstants
import app.ruler.callbacks.PurchaseCallback
import app.ruler.callbacks.TaskRunnable
import app.rating.setFullscreen
import I5.u_2
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.helper.NotificationBroadcastReceiver
import app.ads.RemoteConfig
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import app.databinding.SubscriptionsBinding
import y2.c_2
import y2.d_2
import y2.g_2

/**
 * Marks itself as showing in ARRulerApp.isSubscriptionShowing from onCreate until finish, and
 * every exit path, including onBackPressed, ends in finish.
 */
class SubscriptionsActivity : BaseActivity() {
    lateinit var binding: SubscriptionsBinding

    private lateinit var billingClient: c_2

    /**
     * Set only by launchPurchaseFlow, so it stays null until the first purchase attempt, and the
     * setup callbacks then pass null to updatePlanUi.
     */
    var selectedProduct: g_2? = null
    /**
     * Starts as monthlyProductId in onCreate, and each tile tap overwrites it; launchPurchaseFlow
     * reads it as the id to buy.
     */
    var selectedProductId = ""

    /**
     * Appended to from billing callbacks and read by index in launchPurchaseFlow. Each successful
     * setup appends again, so after a reconnect the same product can appear twice; the lookup
     * takes the first match.
     */
    var productDetailsList = CopyOnWriteArrayList<g_2>()
    /**
     * Written by getBestPriceText together with bestOfferId and bestPriceText; -1 lies below any
     * non-negative b, so the first such entry always wins the first comparison.
     */
    var maxPrice: Long = -1
    var bestOfferId = ""
    private var bestPriceText = ""
    // Tracks the billing service connection state
    var billingReady = false
    var billingConnecting = false


    /**
     * The when in updatePlanUi compares ids against these field values, not against the field
     * names. lifetimeProductId, for example, holds AppConstants.monthlyProductId.
     */
    val weeklyProductId = AppConstants.weeklyProductId
    val lifetimeProductId = AppConstants.monthlyProductId
    val monthlyProductId = AppConstants.yearlyProductId
    private val yearlyProductId = AppConstants.yearlySaleProductId
    val trialProductId = AppConstants.lifetimeProductId

    /**
     * Response code 0 is the Play Billing OK code. Any other code, or a null list, drops the
     * update without a message.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == 0 && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    override fun finish() {
        ARRulerApp.isSubscriptionShowing = false
        super.finish()
    }

    private fun startBillingConnection() {
        // onResume also calls this, so the two flags stop a second setup while one is pending or
        // after products have loaded.
        if (billingReady || billingConnecting) return

        billingConnecting = true
        billingClient.d(object : d_2 {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A failed setup leaves billingReady false, so the next onResume retries the
                // setup.
                if (billingResult.responseCode == 0) {
                    val productList = arrayOf<Any>(
                        y2.k_2.b_2.a_2().apply {
                            a = monthlyProductId
                            b = "subs"
                        }.a(),
                        y2.k_2.b_2.a_2().apply {
                            a = yearlyProductId
                            b = "subs"
                        }.a(),
                        y2.k_2.b_2.a_2().apply {
                            a = weeklyProductId
                            b = "subs"
                        }.a(),
                        y2.k_2.b_2.a_2().apply {
                            a = lifetimeProductId
                            b = "subs"
                        }.a()
                    )
                    // The four ids are queried together as "subs". The result of u_2.h is what
                    // goes into the query builder.
                    G.e_2.f(4, productList)
                    val products = u_2.h(4, productList)

                    val params = y2.k_2.a_2().apply { b(products) }.a()
                    // billingReady turns true only here, after product details arrive. A failed
                    // product query leaves it false even though setup succeeded.
                    billingClient.b(params) { productsResult, productDetails ->
                        if (productsResult.responseCode == 0) {
                            productDetailsList.addAll(productDetails)
                            billingReady = true
                        }
                        // The trial plan is the one-time product; the prices show once both answers are in.
                        val trialProduct = y2.k_2.b_2.a_2().apply { a = trialProductId; b = "inapp" }.a()
                        // Runs after the subscription answer whatever its code, so the in-app
                        // query and the TaskRunnable post happen even when the subscription query
                        // failed.
                        billingClient.b(y2.k_2.a_2().apply { b(listOf(trialProduct)) }.a()) { inAppResult, inAppDetails ->
                            if (inAppResult.responseCode == 0) productDetailsList.addAll(inAppDetails)
                            runOnUiThread(TaskRunnable(this@SubscriptionsActivity, 1))
                        }
                    }
                } else {
                    Toast.makeText(
                        this@SubscriptionsActivity,
                        getString(R.string.error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Runs right after the queries are sent, before their answers, so
                // billingConnecting is cleared while the product lists may still be loading.
                this@SubscriptionsActivity.runOnUiThread {
                    billingConnecting = false
                    val p = selectedProduct
                    updatePlanUi(p?.c)
                }
            }

            // Clearing both flags lets the next onResume start a new setup. productDetailsList
            // keeps its old entries.
            override fun onBillingServiceDisconnected() {
                this@SubscriptionsActivity.runOnUiThread {
                    billingReady = false
                    billingConnecting = false
                    val p = selectedProduct
                    updatePlanUi(p?.c)
                }
            }
        })
    }

    /**
     * Order matters here. billingClient must be built before startBillingConnection and before
     * onResume, which calls billingClient.c right after onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubscriptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutContent.visibility = View.VISIBLE
        setFullscreen(this)
        selectedProductId = monthlyProductId
        binding.tvYearlyNote.visibility = View.GONE
        ARRulerApp.isSubscriptionShowing = true

        // Creates the shared RemoteConfig on first use, so the !! below cannot see null.
        if (RemoteConfig.instance == null) {
            RemoteConfig.instance = RemoteConfig()
        }

        val firebaseRemoteConfig = RemoteConfig.instance!!

        // The flag only changes the period label. The weekly tile and its click handler are set up
        // whether the flag is on or off.
        if (firebaseRemoteConfig.getConfig().getValue("android_show_weekly_plan").asBoolean()){
            binding.tvPlanPeriod.text = getString(R.string.text_weekly)
        }else{
            binding.tvPlanPeriod.text = getString(R.string.t_month)
        }


        // Initialize billing client
        val billingClientBuilder = y2.b_2.a_2(this)
        billingClientBuilder.c = purchasesUpdatedListener
        billingClientBuilder.b()
        billingClient = billingClientBuilder.a()

        // Start connection safely once
        startBillingConnection()

        // Select the default plan once the product data had time to load
        Handler(Looper.getMainLooper()).postDelayed({
            updatePlanUi(selectedProductId)
        }, 2000)

        setupClickListeners()

        // Stays disabled until updatePlanUi matches an id, either from the delayed call above or
        // from a tile tap.
        binding.btnContinue.isEnabled = false
        binding.btnContinue.setOnClickListener {
            launchPurchaseFlow(selectedProductId)
        }

        binding.tvPlanWeekly.setOnClickListener {
            selectedProductId = weeklyProductId
            updatePlanUi(weeklyProductId)
        }
        binding.tvPlanYearly.setOnClickListener {
            selectedProductId = yearlyProductId
            updatePlanUi(yearlyProductId)
        }

        binding.tvPlanTrial.setOnClickListener {
            selectedProductId = trialProductId
            updatePlanUi(trialProductId)
        }
        val preferences = getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
        // A missing SETTINGS_IS_PRO counts as not pro, so fresh installs get the shake animation
        // and the active button background.
        if (!preferences.getBoolean("SETTINGS_IS_PRO", false)) {
            val animShake: Animation =
                AnimationUtils.loadAnimation(this@SubscriptionsActivity, R.anim.shake_animation)
            binding.imgShake.startAnimation(animShake)
            binding.btnContinue.setBackgroundResource(R.drawable.bg_btn_purchase)
        } else {
            binding.btnContinue.setBackgroundResource(R.drawable.bg_btn_purchase_disable)
        }

    }

    private fun setupClickListeners() {
        binding.layoutBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Null, empty and unknown ids change nothing. The branches are tested in order, so an id equal
     * to two fields takes the first one that matches.
     */
    private fun updatePlanUi(id: String?) {
        if (id.isNullOrEmpty()) return

        when (id) {
            // lifetimeProductId shares the weekly tile's styling. Only the weekly tile is
            // highlighted, with the free-trial badge and text.
            lifetimeProductId, weeklyProductId -> {
                binding.tvPlanWeekly.setBackgroundResource(R.drawable.bg_sub_selected)
                binding.imgCheckWeekly.setImageResource(R.drawable.ic_chs)

                binding.tvPlanYearly.setBackgroundResource(R.drawable.bg_sub_select_free_trial)
                binding.imgCheckYearly.setImageResource(R.drawable.ic_no_chs)

                binding.tvBadge.setBackgroundResource(R.drawable.bg_sub_item_free_trial)
                binding.tvContinue.setBackgroundResource(R.drawable.bg_layoute_continue_free_trial)

                binding.tvPlanTrial.setBackgroundResource(R.drawable.bg_sub_select_free_trial)
                binding.imgCheckTrial.setImageResource(R.drawable.ic_no_chs)

                binding.tvPlanDescription.text = getString(R.string.t_free_trial)
                binding.btnContinue.isEnabled = true
            }

            // The monthly id highlights the yearly tile, and it is the default selection set in
            // onCreate. It hides tvYearlyNote, while the weekly and trial branches leave that note
            // as it is.
            monthlyProductId -> {
                binding.tvPlanYearly.setBackgroundResource(R.drawable.bg_sub_selected)
                binding.imgCheckYearly.setImageResource(R.drawable.ic_chs)

                binding.tvBadge.setBackgroundResource(R.drawable.bg_sub_item)
                binding.tvContinue.setBackgroundResource(R.drawable.bg_layoute_continue)

                binding.tvPlanWeekly.setBackgroundResource(R.drawable.bg_sub_select_free_trial)
                binding.imgCheckWeekly.setImageResource(R.drawable.ic_no_chs)

                binding.tvPlanTrial.setBackgroundResource(R.drawable.bg_sub_select_free_trial)
                binding.imgCheckTrial.setImageResource(R.drawable.ic_no_chs)

                binding.tvPlanDescription.text = getString(R.string.t_unlimit_free_trial_month)
                binding.btnContinue.isEnabled = true
                binding.tvYearlyNote.visibility = View.GONE
            }

            else -> {
                if (id == trialProductId) {
                    binding.tvPlanTrial.setBackgroundResource(R.drawable.bg_sub_selected)
                    binding.imgCheckTrial.setImageResource(R.drawable.ic_chs)

                    binding.tvPlanYearly.setBackgroundResource(R.drawable.bg_sub_select_free_trial)
                    binding.imgCheckYearly.setImageResource(R.drawable.ic_no_chs)

                    binding.tvBadge.setBackgroundResource(R.drawable.bg_sub_item_free_trial)
                    binding.tvContinue.setBackgroundResource(R.drawable.bg_layoute_continue_free_trial)

                    binding.tvPlanWeekly.setBackgroundResource(R.drawable.bg_sub_select_free_trial)
                    binding.imgCheckWeekly.setImageResource(R.drawable.ic_no_chs)

                    binding.tvPlanDescription.text = getString(R.string.t_free_trial)
                    binding.btnContinue.isEnabled = true
                }
                // Only this branch makes tvYearlyNote visible. Switching to weekly or trial
                // afterwards keeps it shown until the monthly branch hides it.
                if (id == yearlyProductId) {
                    binding.tvPlanYearly.setBackgroundResource(R.drawable.bg_sub_selected)
                    binding.imgCheckYearly.setImageResource(R.drawable.ic_chs)

                    binding.tvBadge.setBackgroundResource(R.drawable.bg_sub_item)
                    binding.tvContinue.setBackgroundResource(R.drawable.bg_layoute_continue)

                    binding.tvPlanWeekly.setBackgroundResource(R.drawable.bg_sub_select_free_trial)
                    binding.imgCheckWeekly.setImageResource(R.drawable.ic_no_chs)

                    binding.tvPlanTrial.setBackgroundResource(R.drawable.bg_sub_select_free_trial)
                    binding.imgCheckTrial.setImageResource(R.drawable.ic_no_chs)

                    binding.tvPlanDescription.text = getString(R.string.text_25_99_year)
                    binding.btnContinue.isEnabled = true
                    binding.tvYearlyNote.visibility = View.VISIBLE
                }
            }
        }
    }

    fun handlePurchase(purchase: Purchase) {
        // Only purchased, not-yet-acknowledged purchases that list at least one product go on.
        // Pending and already-acknowledged ones are ignored, so the onResume queries can pass
        // every owned purchase in safely.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            if (purchase.products.isNotEmpty()) {
                val purchaseToken = purchase.purchaseToken
                    ?: throw IllegalArgumentException("Purchase token must be set")
                val ackPurchaseParams = C3.c_2()
                ackPurchaseParams.a = purchaseToken
                // The answer makes the app pro and stores CURRENT_SUB (PurchaseCallback).
                billingClient.e(ackPurchaseParams, PurchaseCallback(this, purchase))
            }
        }
    }

    /**
     * Picks the entry with the largest b. The comparison is strict, so ties keep the earlier
     * entry. For b values 100, 300 and 300, the second entry's a and c are taken. An empty list
     * returns "" and leaves bestOfferId unchanged.
     */
    fun getBestPriceText(listPricing: ArrayList<g_2.b_2>): String {
        maxPrice = -1
        bestPriceText = ""
        for (pricing in listPricing) {
            if (pricing.b > maxPrice) {
                maxPrice = pricing.b
                bestPriceText = pricing.a
                bestOfferId = pricing.c
            }
        }
        return bestPriceText
    }

    fun launchPurchaseFlow(productID: String) {
        // selectedProductId is set in onCreate before any click, so this check passes for every
        // button press.
        if (selectedProductId != "") {
            val preferences = getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
            if (!preferences.getBoolean("SETTINGS_IS_PRO", false)) {
                selectedProductId = productID
                // The tiles stay disabled until onResume re-enables them for non-pro users, which
                // is also the case when the lookup below finds nothing.
                binding.tvPlanWeekly.isEnabled = false
                binding.tvPlanYearly.isEnabled = false
                binding.tvPlanTrial.isEnabled = false

                // The search matches g_2.c against the id and stops at the first match.
                for (i in 0 until productDetailsList.size) {
                    if (productDetailsList[i].c == productID) {
                        selectedProduct = productDetailsList[i]
                        break
                    }
                }

                if (selectedProduct == null) return

                // Check if this is a subscription with offers
                val offerToken = if (selectedProduct!!.h != null) {
                    selectedProduct!!.h!![0].c
                } else null

                val productDetailsParamsList = if (offerToken == null) {
                    // For one-time products or products without offers
                    val paramsBuilder = y2.e_2.b_2.a_2()
                    paramsBuilder.b(selectedProduct!!)
                    u_2.s(paramsBuilder.a())
                } else {
                    // For subscription products with offer tokens
                    val paramsBuilder = y2.e_2.b_2.a_2()
                    paramsBuilder.b(selectedProduct!!)
                    // A present but empty token throws here instead of going into the flow
                    // parameters.
                    if (TextUtils.isEmpty(offerToken)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                    paramsBuilder.b = offerToken
                    u_2.s(paramsBuilder.a())
                }

                val billingFlowParamsBuilder = y2.e_2.a_2()
                billingFlowParamsBuilder.b = y2.e_2.c_2.a_2()
                billingFlowParamsBuilder.a = ArrayList(productDetailsParamsList)
                val billingFlowParams = billingFlowParamsBuilder.a()

                // Launch the billing flow
                billingClient.g(this, billingFlowParams)
            }
        }
    }

    /**
     * Never calls super, so finish at the end is the only way this screen closes on back press.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val preferences = getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
        // The flag defaults to true, so only the first back press ever takes this branch. Later
        // back presses just finish.
        if (preferences.getBoolean("SETTINGS_IS_FIRST_OPEN_SUBS", true)) {
            val preferences1 = getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
            val editor = preferences1.edit()
            editor.putBoolean("SETTINGS_IS_FIRST_OPEN_SUBS", false)
            editor.apply()

            // Record flash sale start time using SharedPreferences
            val currentTime = System.currentTimeMillis()
            val preferences2 = getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
            val editor2 = preferences2.edit()
            editor2.putLong("SETTINGS_START_FLASH_SALE", currentTime)
            editor2.apply()
            val context = applicationContext
            val preferences3 = context.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
            // apply updates the in-memory SharedPreferences right away, so this read returns the
            // time just stored.
            val startFlashSaleTime = preferences3.getLong("SETTINGS_START_FLASH_SALE", 0)
            val currentTime2 = System.currentTimeMillis()

            // Check if we're still within the flash sale interval
            if (currentTime2 - startFlashSaleTime < AppConstants.adIntervalMs) {

                // Generate random push notification content
                var notificationTitle = context.getString(R.string.flash_sales_text)
                val notificationDescription = context.getString(R.string.text_save_30)
                // The title is drawn from three strings. Option 1 repeats the starting value, so
                // two of the three draws give a new title.
                when ((1..3).random()) {
                    1 -> {
                        notificationTitle = context.getString(R.string.flash_sales_text)
                    }

                    2 -> {
                        notificationTitle = context.getString(R.string.text_halloween_sale_up)
                    }

                    3 -> {
                        notificationTitle = context.getString(R.string.text_halloween_sale)
                    }
                }

                // Store notification content
                val preferences4 = context.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                val editor4 = preferences4.edit()
                editor4.putString("SETTINGS_TITLE_PUSH_NOTI", notificationTitle)
                editor4.apply()

                val preferences5 = context.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                val editor6 = preferences5.edit()
                editor6.putString("SETTINGS_MESS_PUSH_NOTI", notificationDescription)
                editor6.apply()
                val alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
                val intent = Intent(context, NotificationBroadcastReceiver::class.java)
                // Request code 0 with the same intent gives an equal PendingIntent each time, so a
                // newer alarm set through it replaces any earlier one.
                val pendingIntent = PendingIntent.getBroadcast(
                    context, 0, intent, PendingIntent.FLAG_IMMUTABLE
                )

                val preferences6 = context.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                val start = preferences6.getLong("SETTINGS_START_FLASH_SALE", 0)

                // Schedule the alarm
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = start
                // The alarm fires adShortIntervalMs after the stored start. For example, a start
                // of 1,000,000 ms with a 60,000 ms interval fires at 1,060,000 ms.
                calendar.timeInMillis += AppConstants.adShortIntervalMs // Add interval time

                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
            // HomeActivity opens only on this first back press, before finish closes this screen.
            val intent: Intent = Intent(this@SubscriptionsActivity, HomeActivity::class.java)
            startActivity(intent)
        }
        finish()
    }



    override fun onResume() {
        super.onResume()
        val preferences = getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
        val isPremium = preferences.getBoolean("SETTINGS_IS_PRO", false)
        // Re-enables the tiles that launchPurchaseFlow disabled, but only for users who are not
        // pro.
        if (!isPremium) {
            binding.tvPlanTrial.isEnabled = true
            binding.tvPlanYearly.isEnabled = true
            binding.tvPlanWeekly.isEnabled = true
        }

        // Reconnect the billing service if needed
        if (!billingReady && !billingConnecting) {
            startBillingConnection()
        }

        // Runs on every resume, including the first one right after onCreate. Every returned
        // purchase goes to handlePurchase, which filters out the ones that are already
        // acknowledged.
        val subsParams = y2.l_2.a_2().apply { a = "subs" }.a()
        billingClient.c(subsParams) { billingResult, purchases ->
            if (billingResult.responseCode == 0) {
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }
            }
        }

        // In-app purchases are checked separately with "inapp", the same type used for the trial
        // product query.
        val inAppParams = y2.l_2.a_2().apply { a = "inapp" }.a()
        billingClient.c(inAppParams) { billingResult, purchases ->
            if (billingResult.responseCode == 0) {
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
