package ui.list

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.ruler.callbacks.LanguageFlagAction
import app.ads.AdManager
import app.ads.RemoteConfig
import app.databinding.ProjectItemBinding
import app.measure.menu.CallbackAdapter
import app.rating.ConnectionUtils
import app.ruler.callbacks.AppConstants
import com.bumptech.glide.Glide
import imageoptions.RequestOptionsHelper
import imagetransform.CenterCropTransform
import model.ProjectModel
import app.model.PhotoItem
import files.FileNames
import java.io.File
import java.util.Locale

class SearchAdapter(
    private val context: Context,
    list: ArrayList<ProjectModel>
) : RecyclerView.Adapter<SearchAdapter.ProjectViewHolder>(), Filterable {

    //====================//
    // 1. SETTINGS & ADS
    //====================//
    internal var listener: CallbackAdapter? = null

    /**
     * Own copy, so later changes to the caller's list don't reach the adapter.
     */
    private var allItems: ArrayList<ProjectModel> = ArrayList(list)

    /**
     * Ad rows take every slot where index % adInterval == 1, which gives slots 1, 6, 11 and so on,
     * save one that the last items need.
     */
    private val adInterval = 5 // Show ad every 5th item

    // --- UNIFIED FILTER SYSTEM ---
    // One list to control everything
    private var filteredItems: ArrayList<ProjectModel>? = ArrayList()

    // Search Highlight Helpers
    private var highlightColor: ColorStateList? = null
    private var highlightSpan: TextAppearanceSpan? = null
    private var currentQuery: String = ""

    private val filter = ProjectFilter()
    override fun getFilter(): Filter = filter

    /**
     * Ad rows are added only for non-Pro users with a network connection and the remote flag on.
     * Otherwise filteredItems mirrors allItems.
     */
    init {
        // Check Settings
        var allowAds = false
        val sharedPreferences = context.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
        val isPro = sharedPreferences.getBoolean("SETTINGS_IS_PRO", false)
        if (!isPro && ConnectionUtils.isNetworkAvailable(context)) {
            allowAds = RemoteConfig.getInstance().isEnabled("android_native_list_image")
        }

        // --- THE FUSION LOGIC ---
        // Runs once, when the adapter is created.
        // Case A: Ads Disabled -> Just copy the normal list
        if (!allowAds) {
            filteredItems = ArrayList(allItems)
        }
        // Case B: Ads Enabled -> Build list and inject
        else {
            // It starts empty from its initializer, and the clear keeps a rebuild from duplicating
            // rows.
            filteredItems!!.clear()
            if (allItems.isNotEmpty()) {
                var itemsCount = 0

                // Total = items + one ad for every five items (rounded up)
                val totalSize = allItems.size + (((allItems.size - 1) / adInterval)) + 1

                // With 6 items, totalSize = 6 + 1 + 1 = 8: ads go at slots 1 and 6, and items at
                // 0, 2–5 and 7. With one item, the item comes first and then the ad.
                for (i in 0 until totalSize) {
                    // Check if this slot is for an Ad
                    // Logic: If (index - 1) is a multiple of interval (e.g., 1, 6, 11...), unless
                    // the slots left are all needed for the items left (10 items: 11 is an item)
                    if ((i % adInterval) == 1 && totalSize - i > allItems.size - itemsCount) {
                        // Placeholder row: onBindViewHolder draws any item whose type is 1 as an
                        // ad instead of content.
                        filteredItems!!.add(ProjectModel(1, 0, "PromoAd", "", ""))
                    } else {
                        // Take a real item
                        filteredItems!!.add(allItems[itemsCount])
                        itemsCount++
                    }
                }
            }
        }
    }

    //====================//
    // 2. VIEW HOLDER
    //====================//
    class ProjectViewHolder(val binding: ProjectItemBinding) : RecyclerView.ViewHolder(binding.root)

    @Override
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        val binding = ProjectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Setup Search Highlight Style
        highlightColor = ColorStateList(
            arrayOf(intArrayOf()), intArrayOf(-0xb68d18)
        )
        /**
         * Rebuilt on each holder creation; every highlight set later uses whichever instance is
         * current. Size -1 leaves the text size unchanged.
         */
        highlightSpan = TextAppearanceSpan(null, Typeface.BOLD, -1, highlightColor, null)

        return ProjectViewHolder(binding)
    }

    /**
     * Builds the list exactly as it would be shown, ads included, and compares it element by
     * element with filteredItems. When all elements are equal, nothing is reassigned or redrawn.
     * Unlike init, ads here also require AppConstants.firstLaunch.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(listNew: ArrayList<ProjectModel>) {
        // 1. PRE-CALCULATE what the new list WOULD look like
        var futureList = ArrayList(listNew)

        // Apply Ad Logic to the 'future' list before comparing
        var isAds = false
        val sharedPreferences = context.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
        val isPro = sharedPreferences.getBoolean("SETTINGS_IS_PRO", false)

        if (!isPro && ConnectionUtils.isNetworkAvailable(context)) {
            isAds = RemoteConfig.getInstance().isEnabled("android_native_list_image") && AppConstants.firstLaunch
        }

        if (isAds) {
            futureList = ArrayList() // Reset to build with ads

            if (listNew.isNotEmpty()) {
                var itemsCount = 0
                val totalSize = listNew.size + (((listNew.size - 1) / adInterval)) + 1

                for (i in 0 until totalSize) {
                    if ((i % adInterval) == 1 && totalSize - i > listNew.size - itemsCount) {
                        futureList.add(ProjectModel(1, 0, "PromoAd", "", ""))
                    } else {
                        futureList.add(listNew[itemsCount])
                        itemsCount++
                    }
                }
            }
        }

        // 2. COMPARE CURRENT VISIBLE LIST vs NEW CALCULATED LIST
        // 'filteredItems' IS the list currently being shown by the Filter
        if (futureList.size == filteredItems!!.size) {
            var areSame = true
            for (i in futureList.indices) {
                if (futureList[i] != filteredItems!![i]) {
                    areSame = false
                    break
                }
            }
            // If the data is identical, STOP HERE. Filter is safe.
            if (areSame) return
        }

        // 3. ONLY IF DIFFERENT: Update the lists
        allItems.clear()
        // A fresh copy of the raw items, so later searches run over the new data and never over ad
        // rows.
        allItems = ArrayList(listNew) // Save clean data

        // Update displayed items
        filteredItems = futureList

        // Both size and order may change, so the whole list is redrawn rather than notified per
        // item.
        notifyDataSetChanged()
    }

    /**
     * Shows the saved captures (MeasureListFragment.refreshItems): each becomes a row titled with its
     * file name, with its date and size below, in the order given.
     */
    fun setData(items: List<PhotoItem>) {
        submitList(items.mapTo(ArrayList()) {
            ProjectModel(it.type, it.date, FileNames.baseName(File(it.path)), "${it.dateLabel} | ${it.sizeLabel}", it.path)
        })
    }

    //====================//
    // 3. BINDING LOGIC
    //====================//
    @Override
    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
        // SAFETY GUARD; with no items the one slot is hidden, so a recycled row shows nothing old
        if (filteredItems == null || filteredItems!!.isEmpty()) {
            holder.binding.root.visibility = View.GONE
            return
        }

        // getItemCount reports one slot more than filteredItems holds, so the last position has no
        // item and is hidden.
        if (position >= filteredItems!!.size) {
            // The extra slot after the last item stays hidden
            holder.binding.root.visibility = View.GONE
            return
        }

        holder.binding.root.visibility = View.VISIBLE

        val item = filteredItems!![position]
        val type = item.type

        val binding = holder.binding

        // Ad rows and content rows share one layout. Each bind sets both containers because a
        // recycled holder may have shown the other kind.
        if (type == 1) {
            // --- AD ITEM ---
            binding.adView.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            AdManager.getInstance(context).showNativeAd(context, binding.adView, LanguageFlagAction(1))

        } else {
            // --- REGULAR ITEM ---
            binding.adView.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE

            // Click Listeners (Use 'item' directly for accuracy)
            binding.contentLayout.setOnClickListener(ItemToggleOffListener(this, item))
            binding.actionButton.setOnClickListener(ItemToggleOnListener(this, item))

            // Text Handling
            val isFiltering = (currentQuery != "")
            val subtitleView = binding.subtitleText
            val titleView = binding.titleText
            val subText = item.subtitle
            val titleText = item.title

            if (!isFiltering) {
                titleView.text = titleText
                subtitleView.text = subText
            } else {
                // Search Highlighting Logic
                var startPos = titleText.lowercase().indexOf(currentQuery)
                // Only the first occurrence is highlighted. A result of -1 means the match was in
                // the other field, so this text is shown plain.
                if (startPos != -1) {
                    val endPos = startPos + currentQuery.length
                    val spanUsername = SpannableString(titleText)
                    spanUsername.setSpan(highlightSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    titleView.text = spanUsername
                } else {
                    titleView.text = titleText
                }

                startPos = subText.lowercase().indexOf(currentQuery)
                if (startPos != -1) {
                    val endPos = startPos + currentQuery.length
                    val spanDescription = SpannableString(subText)
                    spanDescription.setSpan(highlightSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    subtitleView.text = spanDescription
                } else {
                    subtitleView.setText(subText)
                }
            }

            // Image Loading
            Glide.with(context)
                .asDrawable()
                .load(item.imagePath)
                .apply(RequestOptionsHelper.centerCrop())
                .apply(RequestOptionsHelper.transform(CenterCropTransform.INSTANCE))
                .into(binding.image)
        }
    }

    //====================//
    // 4. THE FILTER ENGINE
    //====================//
    @Override
    override fun getItemCount(): Int {
        // Safe Guard; one extra slot after the last item
        return (if (filteredItems != null) {
            // Null gives 0 rows. Otherwise there is one trailing slot past the items, which
            // onBindViewHolder hides.
            filteredItems!!.size + 1
        } else {
            0
        })
    }

    inner class ProjectFilter : Filter() {
        @Override
        protected override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
            // Filter runs performFiltering on a worker thread, so currentQuery is written there
            // and read by onBindViewHolder on the main thread.
            currentQuery = charSequence.toString().lowercase(Locale.ROOT)

            val results = Filter.FilterResults()
            val newData = ArrayList<ProjectModel>()

            // --- CRITICAL LOGIC ---
            // We search ONLY inside 'allItems' (Clean/Raw Data).
            // We NEVER touch 'filteredItems' to avoid searching the Ads.

            for (item in allItems) {
                // Every string contains an empty query, so an empty search returns all of
                // allItems.
                if (item.title.lowercase(Locale.getDefault()).contains(currentQuery)
                    || item.subtitle.lowercase(Locale.getDefault()).contains(currentQuery)
                ) {
                    newData.add(item)
                }
            }

            results.values = newData
            results.count = newData.size
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        protected override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
            // For an empty query, values hold every item, and submitList re-inserts ads and skips
            // the redraw if nothing changed. For other queries, the matches are shown without ad
            // rows and allItems stays intact for the next search.
            if (charSequence.toString() == "") {
                // If Search is Empty: Reset to the Main List (With Ads)
                submitList(filterResults.values as ArrayList<ProjectModel>)
            }
            else {
                // If Searching: Show Filtered List (No Ads)
                filteredItems = filterResults.values as ArrayList<ProjectModel>
                notifyDataSetChanged()
            }
        }
    }
}
