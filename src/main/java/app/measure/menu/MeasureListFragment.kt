/*
 * Shows the saved measurement photos as a list with a header of quick tool buttons, and sends taps
 * to the ruler screen or to a premium dialog. onCreateView builds the bindings by looking up each
 * required view, and onViewCreated attaches the adapter and click listeners. onResume then rescans
 * the photo folder and, once the view is ready, updates the pro icon and the ad slot. The items
 * list, the adapter and the binding are shared between these steps, and the empty layout and promo
 * visibility are set again from items each time. A saved pro flag in shared preferences hides the
 * ad frame and the pro icon.
 */
package app.measure.menu

import app.ruler.callbacks.AppConstants
import app.ruler.callbacks.DeferredClickAction
import app.ruler.callbacks.DebouncedClick
import app.ruler.callbacks.MixedActionClickListener
import app.ruler.callbacks.MultiActionClickListener
import app.ruler.callbacks.ActivityConstantReader
import app.ads.AdManager
import app.ads.RemoteConfig
import app.render.Theme
import app.ruler.dialog.ToolTutorialDialog
import app.databinding.HeaderPanelBinding
import app.databinding.ResultsListBinding
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.thanhlv.ads.lib.TemplateNativeView
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import app.model.PhotoItem
import ui.list.SearchAdapter
import files.FileNames
import app.view.ViewFinder

class MeasureListFragment : Fragment() {
    /**
     * Assigned in onCreateView. Reading it before then throws, so every method that uses it needs
     * a created view.
     */
    private lateinit var binding: ResultsListBinding
    /**
     * Reset to false when a view is inflated and set to true in onViewCreated. onResume only
     * touches the pro icon and the ad while it is true.
     */
    private var viewReady = false
    /**
     * Survives view recreation: onViewCreated builds it only when it is null, so a new view reuses
     * the existing adapter.
     */
    var adapter: SearchAdapter? = null
    /**
     * Starts empty, so the first onViewCreated shows the empty layout until refreshItems fills the
     * list.
     */
    private var items: ArrayList<PhotoItem>? = ArrayList()
    /**
     * Records the last index that went through the purchase check. It is set before the unlock
     * test.
     */
    var selectedIndex = 0

    @SuppressLint("SuspiciousIndentation")
    fun onItemClicked(index: Int) {
        if (index == -1)
            openRuler(-1)
        else {
            if (AppConstants.purchaseList.isEmpty()) {
                return
            }
                selectedIndex = index
            // An unlocked or free entry opens directly; for example, index 2 with isFree true
            // calls openRuler(2).
            if (AppConstants.purchaseList[index].isUnlocked || AppConstants.purchaseList[index].isFree){
                openRuler(index)
            } else {

                // A locked entry whose trialState is still 0 moves to 1 before the tutorial dialog
                // appears. Entries already past 0 keep their state.
                if (!AppConstants.purchaseList[index].isUnlocked && AppConstants.purchaseList[index].trialState == 0) {
                    AppConstants.purchaseList[index].trialState = 1
                }

                val dialog = ToolTutorialDialog()

                dialog.listener = PremiumCallback(this)
                // A failure while showing the dialog is caught and ignored, so the tap then has no
                // effect.
                try {
                    if (!dialog.isAdded) {
                        dialog.show(requireActivity().supportFragmentManager, "")
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private var adView: TemplateNativeView? = null

    /** Filters the list by title or subtitle, ignoring case; an empty query shows every item. */
    fun search(query: String) {
        adapter?.filter?.filter(query)
    }


    /**
     * Decides what fills emptyFrame. Pro users never get an ad. Otherwise a native ad loads only
     * when the remote flag android_native_home is on, the list is empty and
     * AppConstants.firstLaunch holds; in every other case the frame is hidden.
     */
    fun loadAd() {
        val preference = requireContext().getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
        var isRemove = preference.getBoolean("SETTINGS_IS_PRO", false)
        if (isRemove) {
            binding.emptyFrame.visibility = View.GONE
        } else {
            // Creates the remote config singleton on first use, so isEnabled below always has an
            // instance.
            if (RemoteConfig.instance == null) {
                RemoteConfig.instance = RemoteConfig()
            }
            val config = RemoteConfig.instance!!
            val isShowNative = config.isEnabled("android_native_home")
            if (isShowNative) {
                if (items != null && items!!.isEmpty() && AppConstants.firstLaunch) {
                    AdManager.Companion.getInstance(requireContext()).showNativeAd(
                        requireContext(), binding.emptyFrame,
                        ActivityConstantReader(3)
                    )
                    // Keeps the ad view so that onDestroyView can destroy it along with the view.
                    adView = AdManager.Companion.getInstance(requireContext()).nativeView
                } else {
                    binding.emptyFrame.visibility = View.GONE
                }
            } else {
                binding.emptyFrame.visibility = View.GONE
            }
        }
    }

    /**
     * Rescans the CameraRuler folder under the app's files directory and rebuilds items from files
     * of at least 40 KB. It then switches between the list layout and the empty layout. When the
     * folder is missing, items keeps its previous content.
     */
    fun refreshItems() {
        val folder = File(requireContext().filesDir, "CameraRuler")
        if (folder.exists() && folder.isDirectory) {

            items?.clear()
            // The list is replaced before the scan, so files removed since the last scan drop out.
            items = ArrayList()

            val files = folder.listFiles()

            if (!files.isNullOrEmpty()) {
                // Sets the process-wide default locale to the app language, which the date format
                // below reads through Locale.getDefault().
                Locale.setDefault(Locale(AppConstants.language))
                for (file in files) {
                    // Integer division truncates to whole KB. A 40,959-byte file gives 39 and is
                    // deleted, while a 40,960-byte file gives 40 and is kept.
                    val fileSize = file.length() / 1024
                    if (fileSize >= 40) {
                        val date = Date(file.lastModified())
                        // The displayed date comes from the file's last-modified time, while
                        // date.time keeps the raw milliseconds for the item.
                        val formattedDate = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.getDefault()).format(date)

                        items?.add(
                            PhotoItem(
                                0,
                                date.time,
                                FileNames.formatSize(file),
                                file.absolutePath,
                                formattedDate
                            )
                        )
                    } else {
                        // Files under 40 KB are discarded
                        try {
                            file.delete()
                        } catch (_: Exception) {
                        }
                    }
                }
                // The sorted copy becomes the new items list and is handed to the adapter. This
                // step runs only when the folder held files.
                items = ArrayList(items!!.sortedWith(FileSizeComparator()))
                adapter?.setData(items!!)
            }
        }
        (requireActivity() as HomeActivity).setPromoVisible(items?.isEmpty() == true ||items.isNullOrEmpty()  )
        // A non-empty list shows the list and the count and hides both empty views. Otherwise the
        // empty text and the ad frame show, and the pro flag then hides the frame again.
        if (items != null && items!!.isNotEmpty()) {
            binding.emptyText.visibility = View.GONE
            binding.emptyFrame.visibility = View.GONE
            binding.countText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyFrame.visibility = View.VISIBLE
            binding.countText.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            if(requireContext().getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                    .getBoolean("SETTINGS_IS_PRO", false)){
                binding.emptyFrame.visibility = View.GONE
            }
        }
    }


    /**
     * Passes the chosen tool through Theme.pressCount and the intent action. Level -1 sends
     * quickMore with pressCount 0, while level 3 sends quickMeasure with pressCount 3.
     */
    fun openRuler(level: Int) {
        val intent = Intent(requireContext(), ArRulerActivity::class.java)
        intent.action = "quickMore"
        // Reset first, so a negative level never leaves a count from an earlier call.
        Theme.pressCount = 0

        if (level >= 0) {
            Theme.pressCount = level
            intent.action = "quickMeasure"
        }
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the bindings by hand. Each required view is looked up by ID, and a missing one
        // throws NullPointerException naming the resource, so layout edits must keep these IDs.
        val rootView =
            inflater.inflate(R.layout.results_list, container, false)
        val adContainer = ViewFinder.find(R.id.ad_container, rootView) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ad_container))
        val container = ViewFinder.find(R.id.layout_content, rootView) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.layout_content))
        val headerRoot = ViewFinder.find(R.id.quick_panel, rootView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.quick_panel))
        // Only checked for presence; the reference is not kept.
        ViewFinder.find(R.id.img_header, headerRoot) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + headerRoot.resources.getResourceName(R.id.img_header))
        val proIcon = ViewFinder.find(R.id.img_pro, headerRoot) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + headerRoot.resources.getResourceName(R.id.img_pro))
        val quickMore = ViewFinder.find(R.id.quick_level, headerRoot)
            ?: throw NullPointerException("Missing required view with ID: " + headerRoot.resources.getResourceName(R.id.quick_level))
        val quickLine = ViewFinder.find(R.id.quick_line, headerRoot)
            ?: throw NullPointerException("Missing required view with ID: " + headerRoot.resources.getResourceName(R.id.quick_line))
        val quickAction = ViewFinder.find(R.id.quick_more, headerRoot)
            ?: throw NullPointerException("Missing required view with ID: " + headerRoot.resources.getResourceName(R.id.quick_more))
        val quickRectangle = ViewFinder.find(R.id.quick_rectangle, headerRoot)
            ?: throw NullPointerException("Missing required view with ID: " + headerRoot.resources.getResourceName(R.id.quick_rectangle))
        // Only checked for presence, like the header image.
        ViewFinder.find(R.id.txt_header_title, headerRoot) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + headerRoot.resources.getResourceName(R.id.txt_header_title))
        // The cast throws ClassCastException if the header root is not a LinearLayout.
        headerRoot as LinearLayout
        val headerBinding = HeaderPanelBinding(
            proIcon,
            quickMore,
            quickLine,
            quickAction,
            quickRectangle
        )

        val recyclerView = ViewFinder.find(R.id.recycler_view, rootView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recycler_view))
        val emptyText = ViewFinder.find(R.id.txt_empty, rootView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.txt_empty))
        val countText = ViewFinder.find(R.id.txt_photo_count, rootView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.txt_photo_count))
        ViewFinder.find(R.id.txt_photos_title, rootView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.txt_photos_title))
        // The inflated root itself must be a ConstraintLayout, and it is passed to the binding as
        // listContainer.
        val listContainer = rootView as ConstraintLayout

        binding = ResultsListBinding(
            listContainer,
            adContainer,
            container,
            headerBinding,
            recyclerView,
            emptyText,
            countText
        )

        // Marks the new view as not ready until onViewCreated runs.
        viewReady = false
        return listContainer
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the native ad view loaded by loadAd, if there is one.
        adView?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Rescans the folder on every resume, so changes to it show when the fragment comes back.
        // The pro icon and the ad update only after the view has been created.
        refreshItems()
        if (viewReady) {
            val preference = requireContext().getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
            var isRemove = preference.getBoolean("SETTINGS_IS_PRO", false)
            // Both branches set the visibility, so the icon follows the saved flag on each resume.
            if (isRemove) {
                binding.headerPanel.proIcon.visibility = View.GONE
            } else {
                binding.headerPanel.proIcon.visibility = View.VISIBLE
            }
            loadAd()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewReady = true

        // On a first view, items is still the empty starting list, so this branch shows the empty
        // layout and the promo until onResume calls refreshItems.
        if (items == null || items!!.isEmpty()) {
            // No photos
            (requireActivity() as HomeActivity).setPromoVisible(true)
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyFrame.visibility = View.VISIBLE
            binding.countText.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            if(requireContext().getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                            .getBoolean("SETTINGS_IS_PRO", false)){
                binding.emptyFrame.visibility = View.GONE
            }
        } else {
            (requireActivity() as HomeActivity).setPromoVisible(false)
            binding.emptyFrame.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            binding.countText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        }

        // The adapter starts with an empty list and is filled by refreshItems through setData.
        if (adapter == null)
            adapter = SearchAdapter(requireContext(), ArrayList())
        // Bound again on every view creation, because each new RecyclerView needs the adapter, the
        // listener and a layout manager.
        adapter!!.listener = CallbackAdapter(this)
        (binding.recyclerView).adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.headerPanel.quickLine.setOnClickListener(QuickLineAction(this))

        binding.headerPanel.quickRectangle.setOnClickListener(QuickRectangleAction(this))

        // Each header button and the root get a handler built from this fragment and a number that
        // selects its action.
        binding.headerPanel.quickMore.setOnClickListener(DeferredClickAction(this, 1))

        binding.headerPanel.quickAction.setOnClickListener(DebouncedClick(this, 2))

        binding.root.setOnClickListener(MixedActionClickListener(this, 3))
        binding.listContainer.setOnClickListener(MultiActionClickListener(this, 3))

    }
}
