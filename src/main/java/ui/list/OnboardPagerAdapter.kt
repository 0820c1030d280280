/*
 * Binds onboarding pages into badge rows. A page with a title shows that title with the ad frame
 * hidden, and a page without one becomes a slot for a full-screen native ad. Whether ads show is
 * decided once, in init, from the pro flag in the ruler settings, a remote config switch and
 * AppConstants.firstLaunch, so a later change to any of them only takes effect in a new adapter.
 */
package ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnovex.arruler.tapemeasure.R
import app.ads.AdManager
import app.ads.RemoteConfig
import app.databinding.BadgeBinding
import app.ruler.callbacks.AppConstants
import app.ruler.callbacks.BubbleLevelFlagAction
import app.ruler.callbacks.LanguageFlagAction
import com.zalnovex.arruler.tapemeasure.ui.OnboardActivity
import model.OnboardPage
import utils.ViewVisibilityUtil

class OnboardPagerAdapter(
    private val context: OnboardActivity,
    private val list: List<OnboardPage>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 1. Ad Logic Variables
    private val showAds: Boolean
    /**
     * Pro users never get ads; otherwise the remote switch and first launch must both be true, so
     * a non-pro user on a later launch gets false.
     */
    init {
        val sharedPreferences = context.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
        val isPro = sharedPreferences.getBoolean("SETTINGS_IS_PRO", false)
        showAds = if (isPro) {
            false
        } else {
            RemoteConfig.getInstance().isEnabled("android_native_onboard_full_screen") && AppConstants.firstLaunch
        }
    }

    // 2. ViewHolder using BadgeBinding
    class OnboardViewHolder(val binding: BadgeBinding) : RecyclerView.ViewHolder(binding.root)

    @Override
    override fun getItemCount(): Int {
        return list.size
    }

    @Override
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns OnboardViewHolder.
        val viewHolder = holder as OnboardViewHolder
        val data = list[position]

        // 3. Logic to decide: Show Ad or Show Text?
        if (data.title == "") {
            // CASE A: No Title = This is the AD Slide
            ViewVisibilityUtil.show(viewHolder.binding.badgeFrame)

            // The frame is shown first and hidden again when ads are off, so the ad slide then
            // stays blank.
            if (showAds) {
                // Load the Big Ad
                AdManager.getInstance(context).showNativeFullScreen(
                    context,
                    viewHolder.binding.badgeFrame,
                    BubbleLevelFlagAction(1),
                    LanguageFlagAction(3)
                )
            } else {
                // Ads disabled: hide the ad container
                ViewVisibilityUtil.hide(viewHolder.binding.badgeFrame)
            }
        } else {
            // CASE B: Has Title = Standard Text Slide
            ViewVisibilityUtil.hide(viewHolder.binding.badgeFrame)
            // Hiding the frame on title pages also clears an ad frame left visible on a recycled
            // row.
            viewHolder.binding.badgeText.text = data.title
        }
    }

    @Override
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.badge, parent, false)

        val binding = BadgeBinding.bind(view)
        return OnboardViewHolder(binding)
    }
}
