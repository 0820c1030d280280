/*
 * A dialog fragment that lists the tools in MeasureRepository.tools in a single-column grid. It
 * marks the tool at Theme.pressCount as selected, and a tap moves the selection. The title and
 * divider are hidden when the SHOW_TOOLS_FROM argument is "other". Two parallel lists of nine
 * drawables, plain and selected, are built in the same tool order. For users without the pro flag,
 * a banner ad is loaded into frame only when the remote flag allows it. Like the other dialogs, it
 * blocks cancelling by outside touch and keeps the navigation bar hidden.
 */
package app.ruler.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdManager
import app.ads.RemoteConfig
import app.databinding.ListItemBinding
import app.render.Theme
import com.zalnovex.arruler.tapemeasure.R
import app.ruler.callbacks.ActionClickListener
import app.ruler.callbacks.BaseDialogFragment
import app.ruler.callbacks.OnNavReselectedListener
import app.ruler.callbacks.MeasureRepository
import app.ruler.callbacks.MultiClickListener
import app.ruler.callbacks.WindowCompat
import app.ruler.callbacks.SdkAdapter
import app.rating.TouchEffectListener
import ui.list.ToolsAdapter

class ToolPickerDialog : BaseDialogFragment() {

    /**
     * Stays null unless the tool list passes the index check in onViewCreated.
     */
    var adapter: ToolsAdapter? = null
    lateinit var binding: ListItemBinding
    /**
     * Copied from Theme.pressCount at the end of onViewCreated. It is set even when the list was
     * not built.
     */
    var selectedIndex = 0

    /**
     * Rebuilt in onViewCreated. Index i in this list and in secondaryIconIds refers to the same
     * tool.
     */
    var primaryIconIds: ArrayList<Int> = ArrayList()
    var secondaryIconIds: ArrayList<Int> = ArrayList()

    /**
     * Dismisses, allowing state loss, then hides the bars the same way onViewCreated does.
     */
    override fun onCancel() {
        dismissAllowingStateLoss()
        val activity = requireActivity()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            WindowCompat.hideNavigationBars(OnNavReselectedListener.requireInsetsController(activity), activity)
        }
        SdkAdapter.setUiVisibility(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ListItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Same outside-touch guard and two-level logging as the other dialogs.
     */
    override fun onStart() {
        super.onStart()
        try {
            if (dialog != null) run {
                dialog!!.setCanceledOnTouchOutside(false)
            }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
                Log.e("Error", "handleException", e)
            } catch (e1: Exception) {
                val temp: String? = e1.message
                if (temp != null) run {
                    Log.e("Error Exception", temp)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments this block is skipped, so the title and divider keep their layout
        // visibility.
        arguments?.let { args ->

            // Handle logic based on the source arguments
            if (args.getString("SHOW_TOOLS_FROM") == "other") {
                binding.titleText.visibility = View.GONE
                binding.divider.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
            }
            if (args.getString("SHOW_TOOLS_FROM") == "quickMore") {

            } else {

            }
        }

        // Handlers receive this fragment with codes 5 for the arrow and 7 for the title.
        binding.arrowIcon.setOnClickListener(ActionClickListener(this, 5))

        // The title gets a touch listener in addition to its click listener.
        binding.titleText.setOnTouchListener(TouchEffectListener(0))
        binding.titleText.isClickable = true
        binding.titleText.setOnClickListener(MultiClickListener(this, 7))

        // pressCount must be below the tool count. With nine tools, a value of 9 or more skips
        // this block, so no adapter is set and the list stays empty.
        if (MeasureRepository.tools.isNotEmpty() && Theme.pressCount < MeasureRepository.tools.size) {
            // Clearing every flag before setting one leaves exactly one tool selected. These are
            // the shared repository objects, so the flags remain visible to other code.
            for (tool in MeasureRepository.tools) {
                tool.selected = false
            }
            MeasureRepository.tools[Theme.pressCount].selected = true
            adapter = ToolsAdapter(requireContext(), MeasureRepository.tools)
            adapter!!.listener = object : ToolsAdapter.Listener {
                override val dialog = this@ToolPickerDialog
                // The same clear-then-set on the tapped position. Only the selected flags change
                // here.
                override fun onClick(pos: Int) {
                    for (tool in MeasureRepository.tools) {
                        tool.selected = false
                    }
                    MeasureRepository.tools[pos].selected = true
                }
            }
            binding.itemsList.adapter = adapter
            // A span count of 1 gives one item per row.
            binding.itemsList.layoutManager = GridLayoutManager(requireContext(), 1)
        }

        // Initialize the icon lists
        primaryIconIds = ArrayList<Int>()
        primaryIconIds.add(R.drawable.ic_tool_line)
        primaryIconIds.add(R.drawable.ic_tool_angle)
        primaryIconIds.add(R.drawable.ic_tool_distance)
        primaryIconIds.add(R.drawable.ic_tool_path)
        primaryIconIds.add(R.drawable.ic_tool_rectangle)
        primaryIconIds.add(R.drawable.ic_tool_polygon)
        primaryIconIds.add(R.drawable.ic_tool_circle)
        primaryIconIds.add(R.drawable.ic_tool_cube)
        primaryIconIds.add(R.drawable.ic_tool_cylinder)

        // Initialize secondary icon IDs
        secondaryIconIds = ArrayList<Int>()
        secondaryIconIds.add(R.drawable.ic_tool_line_selected)
        secondaryIconIds.add(R.drawable.ic_tool_angle_selected)
        secondaryIconIds.add(R.drawable.ic_tool_distance_selected)
        secondaryIconIds.add(R.drawable.ic_tool_path_selected)
        secondaryIconIds.add(R.drawable.ic_tool_rectangle_selected)
        secondaryIconIds.add(R.drawable.ic_tool_polygon_selected)
        secondaryIconIds.add(R.drawable.ic_tool_circle_selected)
        secondaryIconIds.add(R.drawable.ic_tool_cube_selected)
        secondaryIconIds.add(R.drawable.ic_tool_cylinder_selected)

        selectedIndex = Theme.pressCount

        // Check pro mode
        var isPro = false
        val sharedPreferences = requireContext().getSharedPreferences(
            "ABI_APP_RULER_SETTINGS",
            Context.MODE_PRIVATE
        )
        // A missing key reads as false, so users count as non-pro by default.
        if (sharedPreferences.getBoolean("SETTINGS_IS_PRO", false)) {
            isPro = true
        }

        // Pro users never see the frame, and remote config is not consulted for them.
        if (isPro) {
            binding.frame.visibility = View.GONE
        } else {
            // The shared RemoteConfig is created on first use, as in RatingBarListener.
            if (RemoteConfig.instance == null) {
                RemoteConfig.instance = RemoteConfig()
            }
            val remoteConfig = RemoteConfig.instance!!
            if (remoteConfig.getBoolean("android_banner_select_tools")) {
                binding.frame.visibility = View.VISIBLE
                // The frame is made visible before loading. The banner is loaded into it with code
                // 4 and a null final argument.
                AdManager.getInstance(requireContext()).loadBanner(
                    requireContext(),
                    "YOUR_BANNER_AD_UNIT_ID",
                    4, binding.frame, null
                )
            } else {
                // With the flag off, the frame is hidden and no ad is requested.
                binding.frame.visibility = View.GONE
            }
        }
    }
}
