/*
 * Runs the home screen of an AR ruler app. onCreate inflates the tab bar layout, wires the search,
 * navigation and drawer listeners, and loads a MeasureListFragment into the fab frame. onResume
 * then rebuilds the tool list and the pro drawer texts, loads ads and shows the flash-sale
 * countdown. Pro state, read mostly from SETTINGS_IS_PRO in the ABI_APP_RULER_SETTINGS
 * preferences, decides whether ads, promos and tool locks apply. Tool state is shared through
 * AppConstants.ListPurchare, which buildToolList fills and updateProUi replaces. Intent actions
 * are handled once in onCreate and again in onNewIntent, both through handleIntentAction.
 */
package com.zalnovex.arruler.tapemeasure.ui

import app.ads.AdConfig
import app.ads.AdManager
import app.ads.PreferencesHelper
import app.ads.RemoteConfig
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.helper.WorkUpdateUI
import com.google.android.gms.ads.AdView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.render.Theme
import app.databinding.TabBarBinding
import app.ruler.dialog.AdDialog
import app.measure.menu.MeasureListFragment
import app.ruler.callbacks.ActionClickDispatcher
import app.ruler.callbacks.ActionClickListener3
import app.ruler.callbacks.ActionRunnable
import app.ruler.callbacks.AppConstants
import app.ruler.callbacks.BackPressCallback
import app.ruler.callbacks.CallbackListener
import app.ruler.callbacks.CountdownLabelTimer
import home.DrawerIconClickListener
import app.ruler.callbacks.HomePremiumCheck
import home.FabClickListener
import app.ruler.callbacks.ActionRunnable2
import app.ruler.callbacks.HomeFocusListener
import app.ruler.callbacks.HomeSearchWatcher
import app.ruler.callbacks.MultiActivityConstantReader
import app.ruler.callbacks.HomeCaptureConstantReader
import app.ruler.callbacks.MultiClickListener
import home.NavItemSelectedListener
import app.ruler.callbacks.OnNavReselectedListener
import app.ruler.callbacks.HomeProCheck
import app.ruler.callbacks.SearchEditorActionListener
import app.ruler.model.ToolItem
import app.rating.ArSessionPauser
import app.rating.Dimens
import app.rating.isBeforeCutoffDate
import app.rating.isFlashSaleActive
import app.rating.openSubscriptions
import app.rating.setFullscreen
import app.rating.showPremiumDialog
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class HomeActivity : BaseActivity() {
    lateinit var binding: TabBarBinding
    /**
     * Stays true until the first banner callback has run, so only the first load may reserve space
     * before the ad exists or collapse the banner frame when no AdView comes back.
     */
    private var firstAdLoad = true
    private var menu: Menu? = null
    var currentFragment: Fragment? = null
    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackListener(this, 0))

    /**
     * Builds the nine measuring tools in a fixed order. The indices 2, 5, 6, 7 and 8 used below
     * must match the TRY_ and SETTINGS_LOCKED_ keys, so reordering these adds would pair tools
     * with the wrong counters.
     */
    private fun buildToolList(): ArrayList<ToolItem> {
        val toolList = ArrayList<ToolItem>()
        val shouldLockAll = PreferencesHelper.isProUser(this)

        toolList.add(ToolItem(getString(2131951936), 0, 2131231219, 2131231220, true))
        toolList.add(ToolItem(getString(2131952155), 4, 2131231223, 2131231225, true))
        toolList.add(ToolItem(getString(2131952166), 2, 2131231226, 2131231227, shouldLockAll))
        toolList.add(ToolItem(getString(2131951787), 1, 2131231217, 2131231218, true))
        toolList.add(ToolItem(getString(2131951667), 3, 2131231209, 2131231210, true))
        toolList.add(ToolItem(getString(2131952154), 5, 2131231221, 2131231222, shouldLockAll))
        toolList.add(ToolItem(getString(2131951729), 6, 2131231211, 2131231212, shouldLockAll))
        toolList.add(ToolItem(getString(2131951777), 7, 2131231213, 2131231214, shouldLockAll))
        toolList.add(ToolItem(getString(2131951778), 8, 2131231215, 2131231216, shouldLockAll))

        // Trial counters are restored only for the five tools at indices 2 and 5 to 8, and each
        // defaults to 0 when never stored.
        toolList[2].tryCount = PreferencesHelper.getPrefs(this).getInt("TRY_RECTANGLE", 0)
        toolList[5].tryCount = PreferencesHelper.getPrefs(this).getInt("TRY_POLYGON", 0)
        toolList[6].tryCount = PreferencesHelper.getPrefs(this).getInt("TRY_CIRCLE", 0)
        toolList[7].tryCount = PreferencesHelper.getPrefs(this).getInt("TRY_CUBE", 0)
        toolList[8].tryCount = PreferencesHelper.getPrefs(this).getInt("TRY_CYLINDER", 0)

        // A stored lock flag can only set locked to true here; a false or missing flag leaves the
        // value the constructor gave.
        if (PreferencesHelper.getPrefs(this).getBoolean("SETTINGS_LOCKED_RECTANGLE", false)) toolList[2].locked = true
        if (PreferencesHelper.getPrefs(this).getBoolean("SETTINGS_LOCKED_POLYGON", false)) toolList[5].locked = true
        if (PreferencesHelper.getPrefs(this).getBoolean("SETTINGS_LOCKED_CIRCLE", false)) toolList[6].locked = true
        if (PreferencesHelper.getPrefs(this).getBoolean("SETTINGS_LOCKED_CUBE", false)) toolList[7].locked = true
        if (PreferencesHelper.getPrefs(this).getBoolean("SETTINGS_LOCKED_CYLINDER", false)) toolList[8].locked = true

        // For a pro user every tool is reset to available, unlocked and zero tries, which
        // overrides the counters and locks loaded above.
        if (PreferencesHelper.isProUser(this)) {
            for (tool in toolList) {
                tool.tryCount = 0
                tool.available = true
                tool.locked = false
            }
        }
        // Theme.pressCount must lie in 0..8 because the list has nine entries; any other value
        // makes this index throw.
        toolList[Theme.pressCount].selected = true
        return toolList
    }
    /**
     * Refreshes the shared tool list and, for a pro user, the drawer header, title and plan text.
     */
    private fun updateProUi() {
        // Clears the old list object before replacing it, so any holder of the previous reference
        // also sees it emptied.
        AppConstants.ListPurchare.clear()
        AppConstants.ListPurchare = buildToolList()
        if (getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE).getBoolean("SETTINGS_IS_PRO", false)) {
            binding.drawerPanel.headerText.text = getString(2131951784)
            binding.drawerPanel.titleText.maxLines = 2
            binding.drawerPanel.titleText.text = getString(2131952385)
            val cSub = getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE).getString("CURRENT_SUB", "")?.lowercase(Locale.ROOT)
            // The checks run in the order year, week, month, lifetime, and a later match
            // overwrites an earlier one. A plan id containing both "year" and "lifetime" ends up
            // with the lifetime label. A null or unmatched CURRENT_SUB leaves the plan text
            // unchanged.
            if (cSub?.contains("year") == true) binding.drawerPanel.planText.text = String.format(getString(2131952167), getString(2131952383))
            if (cSub?.contains("week") == true) binding.drawerPanel.planText.text = String.format(getString(2131952167), getString(2131952380))
            if (cSub?.contains("month") == true) binding.drawerPanel.planText.text = String.format(getString(2131952167), getString(2131952043))
            if (cSub?.contains("lifetime") == true) binding.drawerPanel.planText.text = String.format(getString(2131952167), getString(2131951935))
        }
    }
    /**
     * Preloads an interstitial only when the user is not pro, either remote flag is on and
     * AppConstants.firstLaunch is set.
     */
    private fun loadInterstitialAds() {
        val settingPref = getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE)
        if (!settingPref.getBoolean("SETTINGS_IS_PRO", false)) {
            if (RemoteConfig.getInstance().getBoolean("android_inter_physical_ruler") || RemoteConfig.getInstance().getBoolean("android_inter_show_capture")) {
                if (AppConstants.firstLaunch) {
                    val adManager = AdManager.getInstance(applicationContext)
                    val adConfig = AdConfig("YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2", "YOUR_AD_UNIT_ID_3")
                    adManager.loadInterstitial(adConfig, HomeCaptureConstantReader(0), MultiActivityConstantReader(1), 1)
                }
            }
        }
        // Runs whatever the pro state is; any pro check happens inside AdManager, if at all.
        val adManager = AdManager.getInstance(applicationContext)
        val adConfig = AdConfig("YOUR_AD_UNIT_ID_4", "YOUR_AD_UNIT_ID_5", "YOUR_AD_UNIT_ID_6")
        adManager.showInterstitialOnStart(this, adConfig)
    }
    /**
     * Shows the home banner or collapses its frame, and sets the bottom app bar's bottom margin so
     * it sits above the banner.
     */
    private fun loadBannerAd() {
        val settingPref = getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE)
        if (!settingPref.getBoolean("SETTINGS_IS_PRO", false)) {
            if (RemoteConfig.getInstance().getBoolean("android_banner_home") && AppConstants.firstLaunch) {
                // Reserves 68 dp on the first load so the bar does not jump once the ad arrives.
                if (firstAdLoad) (binding.bottomAppBar.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = Dimens.Units.dpToPx(68f).toInt()
                binding.contentFrame.visibility = View.VISIBLE
                val adManager = AdManager.getInstance(this)
                adManager.loadBanner(this, "YOUR_AD_UNIT_ID_7", 2, binding.contentFrame, object : AdManager.BannerListener {
                    override fun onBannerLoaded(adView: AdView?) {
                        if (adView != null) {
                            // The margin follows the real ad height plus 8 dp; a 50 dp banner
                            // gives a 58 dp margin.
                            if (adView.adSize != null) (binding.bottomAppBar.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = Dimens.Units.dpToPx(adView.adSize!!.height + 8f).toInt()
                            else {
                                (binding.bottomAppBar.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = Dimens.Units.dpToPx(12f).toInt()
                                binding.contentFrame.visibility = View.GONE
                            }
                        } else if (firstAdLoad) {
                            (binding.bottomAppBar.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = Dimens.Units.dpToPx(12f).toInt()
                            binding.contentFrame.visibility = View.GONE
                        }
                        firstAdLoad = false
                    }
                })
                // Returns early so the fallback below, which hides the banner frame, runs only
                // when no banner is requested.
                return
            }
        }
        (binding.bottomAppBar.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = Dimens.Units.dpToPx(12f).toInt()
        binding.contentFrame.visibility = View.GONE
    }
    private var flashSaleTimer: CountdownLabelTimer? = null
    /**
     * Shows or hides menuGroup as a whole.
     */
    fun setPromoVisible(visible: Boolean) {
        if (visible) binding.menuGroup.visibility = View.VISIBLE
        else binding.menuGroup.visibility = View.GONE
    }
    /**
     * Checks four independent actions. Each compares against intent.action, so at most one of them
     * matches a given intent.
     */
    private fun handleIntentAction(intent: Intent?) {
        if (intent != null) {
            if (intent.action == "show_from_noti_push") {
                if (!getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE).getBoolean("SETTINGS_IS_PRO", false)) {
                    if (isFlashSaleActive(this)) showPremiumDialog(this)
                    else openSubscriptions(this)
                    // Clearing this flag after a premium screen opens keeps a second offer from
                    // being shown for the same push.
                    ARRulerApp.shouldShowPremium = false
                }
            }
        }
        if (intent != null) {
            if (intent.action == "upgrade_premium") {
                if (getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE).getBoolean("SETTINGS_IS_PRO", false)) {
                    // Only a user who is now pro needs the refreshed tool locks and drawer texts.
                    updateProUi()
                }
            }
        }
        if (intent != null) {
            if (intent.action == "update_ui_black_friday") {
                if (!getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE).getBoolean("SETTINGS_IS_PRO", false)) {
                    updateProUi()
                }
            }
        }
        if (intent != null) {
            if (intent.action == "show_from_noti_push_fcm") {
                if (!getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE).getBoolean("SETTINGS_IS_PRO", false)) {
                    // Before the cutoff this push opens the subscription screen; after it, the
                    // premium dialog appears only while a flash sale is active, and
                    // shouldShowPremium is left unchanged in that case.
                    if (isBeforeCutoffDate()) {
                        openSubscriptions(this)
                        ARRulerApp.shouldShowPremium = false
                    } else if (isFlashSaleActive(this)) showPremiumDialog(this)
                }
            }
        }
    }
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs the same paused-session action as onCreate before the new intent is handled.
        ArSessionPauser.runWhenPaused(ActionRunnable(this, 1))
        handleIntentAction(intent)
    }
    companion object {
        const val DEFAULT_MODE = 0
        /**
         * Sets the minimum fetch interval to zero so each fetch reaches the server instead of the
         * cache. The instance is stored in the RemoteConfig singleton, which onCreate reads for
         * android_show_subs_in_home_max, so this should run before the activity is created.
         */
        fun initRemoteConfig() {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.ensureInitialized()
            remoteConfig.a().addOnCompleteListener(CallbackListener(remoteConfig, 1))
            RemoteConfig.getInstance().remoteConfig = remoteConfig
        }
    }
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val adDialog = AdDialog()
        adDialog.setCallback(BackPressCallback(this))
        try {
            if (!adDialog.isAdded) {
                // The empty tag means the dialog is not looked up by tag; the isAdded check avoids
                // showing the same instance twice.
                adDialog.show(supportFragmentManager, "")
            }
        } catch (e: Exception) {
            // If the dialog cannot be shown, for example after the state has been saved, the
            // activity simply finishes.
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any listener or view setup below, since all of them go
        // through it.
        binding = TabBarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The tool list is built before the fragment transaction and the listeners that may read
        // AppConstants.ListPurchare.
        AppConstants.ListPurchare = buildToolList()
        setFullscreen(this)

        binding.searchPanel.searchInput.addTextChangedListener(HomeSearchWatcher(this))
        binding.searchPanel.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.searchPanel.searchInput.setOnFocusChangeListener(HomeFocusListener(this))
        binding.searchPanel.searchInput.setOnClickListener(MultiClickListener(this, 1))
        binding.searchPanel.searchIcon.setOnClickListener(ActionClickDispatcher(this, 1))
        binding.searchPanel.clearIcon.setOnClickListener(ActionClickDispatcher(this, 1))
        binding.searchPanel.hintText.setOnClickListener(ActionClickListener3(this, 0))
        binding.coordinator.setOnClickListener(ActionClickListener3(this, 0))

        val tx = supportFragmentManager.beginTransaction()
        tx.replace(binding.fabFrame.id, MeasureListFragment(), MeasureListFragment::class.java.canonicalName)
        tx.commit()

        binding.fab.setOnClickListener(FabClickListener(this))

        // A null tint list lets the navigation icons keep their own colors instead of the selected
        // and unselected tint.
        binding.bottomNavigation.itemIconTintList = null
        binding.bottomNavigation.setOnItemReselectedListener(OnNavReselectedListener(1))
        // The home item is selected before the selection listener is attached, so this initial
        // selection does not reach NavItemSelectedListener.
        binding.bottomNavigation.selectedItemId = R.id.home
        binding.bottomNavigation.setOnItemSelectedListener(NavItemSelectedListener(this))

        // The cast assumes the app bar background is a MaterialShapeDrawable. The shape gets 18 dp
        // top corners and 30 dp bottom corners, and the bar is inset 20 dp on each side.
        val bottomShape = binding.bottomAppBar.background as MaterialShapeDrawable
        bottomShape.setShapeAppearanceModel(
            bottomShape.shapeAppearanceModel.toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, Dimens.Units.dpToPx(18f).toFloat())
                .setTopRightCorner(CornerFamily.ROUNDED, Dimens.Units.dpToPx(18f).toFloat())
                .setBottomLeftCorner(CornerFamily.ROUNDED, Dimens.Units.dpToPx(30f).toFloat())
                .setBottomRightCorner(CornerFamily.ROUNDED, Dimens.Units.dpToPx(30f).toFloat())
                .build()
        )
        (binding.bottomAppBar.layoutParams as ViewGroup.MarginLayoutParams).marginStart = Dimens.Units.dpToPx(20f).toInt()
        (binding.bottomAppBar.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = Dimens.Units.dpToPx(20f).toInt()

        menu = binding.bottomNavigation.menu

        binding.searchPanel.captionPanel.container.setOnClickListener(HomeProCheck(this))
        binding.searchPanel.toolbar.container.setOnClickListener(HomePremiumCheck(this))
        binding.drawerPanel.item1.setOnClickListener(HomePremiumCheck(this))
        binding.drawerPanel.item3.setOnClickListener(DrawerIconClickListener(this, 0))

        ArSessionPauser.runWhenPaused(ActionRunnable(this, 1))

        // After an app restart, show the subscription offer a limited number of times.
        if (intent != null && intent.action == "show_from_restart_app") {
            // Example: with a remote maximum of 3 and a stored count of 2, the offer is posted
            // once and the count becomes 3, so the next restart skips it.
            val maxShowTime = RemoteConfig.getInstance().remoteConfig.getValue("android_show_subs_in_home_max").asLong()
            val countTimeSubsInNoti = getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE).getInt("SUBS_IN_HOME_TIME", 0)
            if (!getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE).getBoolean("SETTINGS_IS_PRO", false) && countTimeSubsInNoti < maxShowTime) {
                // The 250 ms delay lets the first layout pass finish before ActionRunnable2 runs.
                Handler(Looper.getMainLooper()).postDelayed(ActionRunnable2(this, 2), 250)
                val editor = getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE).edit()
                // The counter is increased when the offer is scheduled, not when it is actually
                // shown.
                editor.putInt("SUBS_IN_HOME_TIME", countTimeSubsInNoti + 1)
                editor.apply()
            }
        }
        if (isBeforeCutoffDate()) {
            // Cancels all pending WorkManager work for this app before enqueuing, so repeated
            // launches keep only this request.
            WorkManager.getInstance(this).cancelAllWork()

            // Schedule the UI update worker for the cutoff date, in whole minutes from now.
            val calendar = Calendar.getInstance()
            val startMillis = calendar.timeInMillis
            // Only the date and time-of-day fields are set, so the current milliseconds carry over
            // into the target.
            calendar.set(2023, Calendar.NOVEMBER, 26, 0, 0, 0)
            val delay = calendar.timeInMillis - startMillis
            // Rounds up to whole minutes so the worker never runs early: a delay of 90,000 ms
            // gives 90000 / 60000 + 1 = 2 minutes. A target already in the past gives 0, which
            // runs the work at once.
            val vv = if (delay > 0) delay / 60000 + 1 else 0L
            val showNoti = OneTimeWorkRequest.Builder(WorkUpdateUI::class.java).setInitialDelay(
                vv, TimeUnit.MINUTES
            ).build()
            WorkManager.getInstance(this).enqueue(showNoti)
        }
        handleIntentAction(intent)

        // An unknown or missing unit leaves Theme.unitIndex unchanged, because the default ""
        // matches no branch.
        when (getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE).getString("UNIT_AR_RULER_DEFAULT", "")) {
            "mm" -> Theme.unitIndex = 0
            "cm" -> Theme.unitIndex = 1
            "m" -> Theme.unitIndex = 2
            "in" -> Theme.unitIndex = 3
            "ft" -> Theme.unitIndex = 4
            "yd" -> Theme.unitIndex = 5
        }
        // The default "mm" maps a missing setting to mode 0; a stored value other than mm, cm or
        // in leaves the mode unchanged.
        when (getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE).getString("UNIT_LINE_RULER_DEFAULT", "mm")) {
            "mm" -> Theme.rulerUnitMode = 0
            "cm" -> Theme.rulerUnitMode = 1
            "in" -> Theme.rulerUnitMode = 2
        }
    }
    override fun onResume() {
        super.onResume()
        // Reapplies a non-empty search query to the newest MeasureListFragment, so its results
        // match the text still shown in the search field.
        supportFragmentManager.fragments
            .lastOrNull { it is MeasureListFragment }
            ?.let {
                if (binding.searchPanel.searchInput.text.toString().isNotEmpty()) {
                    (it as MeasureListFragment).search(binding.searchPanel.searchInput.text.toString())
                }
            }
        // Rebuilt on every resume so purchases and tool locks changed on other screens show up
        // here.
        updateProUi()

        loadInterstitialAds()
        loadBannerAd()

        if (!getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE).getBoolean("SETTINGS_IS_PRO", false)) {
            val currentTime = System.currentTimeMillis()
            val saveTime = getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE).getLong("SETTINGS_START_FLASH_SALE", 0)
            // A missing start time defaults to 0, so the elapsed time is the whole epoch time and
            // the countdown branch is normally skipped.
            val isOverTime = currentTime - saveTime

            // Example: if the sale started 1,000 ms ago and AppConstants.angleP is 5,000, about
            // 4,000 ms remain and the caption panel shows the countdown instead of the toolbar.
            // When the elapsed time reaches angleP, neither view is touched here.
            if (isOverTime < AppConstants.angleP) {
                // Reads the clock again, so the result can reach zero right at the boundary; that
                // case falls through to restoring the normal toolbar.
                var remainingTime = (AppConstants.angleP - System.currentTimeMillis() + saveTime)
                if (remainingTime > 0) {
                    binding.searchPanel.toolbar.container.visibility = View.GONE
                    binding.searchPanel.captionPanel.container.visibility = View.VISIBLE
                    val textPromo = binding.searchPanel.captionPanel.captionText
                    // The old timer is cancelled first so two countdowns never write to the same
                    // label.
                    flashSaleTimer?.cancel()
                    flashSaleTimer = CountdownLabelTimer(remainingTime.toLong(), this, textPromo).apply { start() }
                } else {
                    binding.searchPanel.toolbar.container.visibility = View.VISIBLE
                    binding.searchPanel.captionPanel.container.visibility = View.GONE
                }
            }
        } else {
            // Pro users see neither the toolbar nor the flash-sale caption, and the promo view is
            // hidden too.
            binding.searchPanel.toolbar.container.visibility = View.GONE
            binding.searchPanel.captionPanel.container.visibility = View.GONE
            binding.searchPanel.promoView.visibility = View.GONE
        }
    }
}
