/*
 * Builds a settings screen from a grid of cells and decides on each resume whether to show a
 * native ad in a frame. In onViewCreated, all eight cells get clickable styling. Seven of them
 * also get debounced click handlers. The ad is shown only when the user is not pro, a remote flag
 * is on and AppConstants.firstLaunch is true; otherwise the frame is hidden. The nested
 * RatingListener answers a RatingDialog by re-hiding the navigation bars. It then either dismisses
 * the dialog or, depending on the rating and a remote flag, opens the store listing.
 */
package app.measure.menu

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.AdManager
import app.ads.RemoteConfig
import app.databinding.UnitGridBinding
import app.rating.hideNavigationBar
import app.rating.openStoreListing
import app.rating.setupClickableLayout
import app.ruler.callbacks.AppConstants
import app.ruler.callbacks.LanguageFlagAction
import app.ruler.callbacks.ManualPagerNextHandler
import app.ruler.callbacks.OnClickHandler
import app.ruler.callbacks.SdkAdapter
import app.ruler.callbacks.OnNavReselectedListener
import app.ruler.callbacks.ToggleClickHandler
import app.ruler.callbacks.WindowCompat
import app.ruler.dialog.RatingDialog
import utils.setOnDebouncedClickListener
import com.thanhlv.ads.lib.TemplateNativeView

class SettingsFragment : Fragment() {

    private lateinit var binding: UnitGridBinding
    /**
     * Set from AdManager after an ad is shown, so onDestroyView can destroy it; it stays null when
     * onResume hides the frame instead.
     */
    private var nativeAd: TemplateNativeView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = UnitGridBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nativeAd?.destroy()
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        val prefs = context.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
        val isPro = prefs.getBoolean("SETTINGS_IS_PRO", false)
        // Any one condition hides the frame. For example, a non-pro user with the flag on but
        // firstLaunch false sees no ad. The check repeats on every resume.
        if (isPro || !RemoteConfig.getInstance().getBoolean("android_native_settings") || !AppConstants.firstLaunch) {
            binding.frame.visibility = View.GONE
            return
        }
        AdManager.getInstance(requireContext()).showNativeAd(
            requireContext(),
            binding.frame,
            LanguageFlagAction(1)
        )
        // Read after showNativeAd so the view can be destroyed with the fragment's view;
        // preloading follows.
        nativeAd = AdManager.getInstance(requireContext()).nativeView
        AdManager.getInstance(requireContext()).preLoadNativeAds(requireContext())
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.unitCellOne.setupClickableLayout()
        binding.unitCellTwo.setupClickableLayout()
        binding.unitCellThree.setupClickableLayout()
        binding.unitCellFour.setupClickableLayout()
        binding.unitCellFive.setupClickableLayout()
        binding.unitCellSix.setupClickableLayout()
        binding.unitCellSeven.setupClickableLayout()
        binding.unitCellEight.setupClickableLayout()

        // Each handler gets its own interval: 300 ms here, 600 ms for cells six and eight, 1000 ms
        // for cell three.
        binding.unitCellFour.setOnDebouncedClickListener(
            300L, DialogClickHandler(this, 0)
        )
        binding.unitCellSix.setOnDebouncedClickListener(
            600L, OnClickHandler(this, 1)
        )
        binding.unitCellSeven.setOnDebouncedClickListener(
            300L, ToggleClickHandler(this, 1)
        )
        binding.unitCellEight.setOnDebouncedClickListener(
            600L, ShareAppHandler(this, 0)
        )
        binding.unitCellFive.setOnDebouncedClickListener(
            300L,
            LanguageSettingsHandler(this, 0)

        )
        binding.unitCellOne.setOnDebouncedClickListener(
            300L,
            SetupRulerClick(this)
        )


        // A fixed literal is set here, which is what the SetTextI18n suppression on this method
        // covers.
        binding.unitLabel.text = "v0.4.0"
        binding.unitCellThree.setOnDebouncedClickListener(
            1000L,
            ManualPagerNextHandler(this, 1)
        )

    }

    /**
     * Holds both the fragment and the dialog, so each callback can reach the activity and dismiss
     * that dialog.
     */
    class RatingListener(
        private val fragment: SettingsFragment,
        private val dialog: RatingDialog
    ) : RatingDialog.RatingCallback {

        override fun onReviewLater() {
            val activity = fragment.requireActivity()
            // The insets-controller path runs only on API 30 and above; the system UI flags below
            // are set on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.hideNavigationBars(OnNavReselectedListener.requireInsetsController(activity), activity)
            }
            SdkAdapter.setUiVisibility(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            try {
                // Dismissal only runs while the dialog is added, and any exception from it is
                // ignored so closing never crashes the fragment.
                if (dialog.isAdded) {
                    dialog.dismissAllowingStateLoss()
                }
            } catch (e: Exception) {
            }
        }

        override fun onRatingPicked(rating: Float) {
            val activity = fragment.requireActivity()
            hideNavigationBar(activity)
            // Opens the store when the pass-review flag is off, whatever the rating, or when the
            // rating exceeds 4.0. With the flag on, 4.0 only hides the bar while 4.5 opens the
            // store.
            if (!RemoteConfig.getInstance().getBoolean("android_pass_review_app") || rating > 4.0f) {
                openStoreListing(fragment.requireContext())
            }
        }
    }

}
