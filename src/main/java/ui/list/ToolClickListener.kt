/*
 * Handles a click on one ToolsAdapter row. It moves the selection mark from the old row to the
 * clicked one and refreshes both, then gives the listener's dialog the new tool index and opens
 * that tool in ArRulerActivity unless it is locked. Rows keyed ad_native ignore clicks.
 */
package ui.list

import android.view.View
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity

public class ToolClickListener(
    private val adapter: ToolsAdapter,
    private val position: Int
) : View.OnClickListener {

    @Override
    override fun onClick(view: View?) {
        // 1. SAFETY CHECK
        if (adapter.tools[position].key == "ad_native") return

        // 2. UI UPDATE
        adapter.tools[adapter.selectedPosition].isSelected = false
        // The previous row is redrawn before selectedPosition is overwritten; swapping these steps
        // would refresh only the new row.
        adapter.notifyItemChanged(adapter.selectedPosition)

        adapter.selectedPosition = position
        adapter.tools[position].isSelected = true
        adapter.notifyItemChanged(adapter.selectedPosition)

        // 3. BROADCAST ACTION (Send signal to Activity)
        adapter.listener?.let { listener ->
            val tool = adapter.tools[position]

            // Safety check again (just in case)
            if (tool.key == "ad_native") return

            // Show divider/title when the selected tool changes
            val dialogInstance = listener.dialog
            // Title and divider are only made visible here, never hidden.
            if (dialogInstance.selectedIndex != tool.index) {
                dialogInstance.binding.titleText.visibility = View.VISIBLE
                dialogInstance.binding.divider.visibility = View.VISIBLE
            }

            dialogInstance.selectedIndex = tool.index

            // A locked tool still becomes selected and updates the dialog but is not opened; the
            // cast needs the dialog's activity to be ArRulerActivity.
            if (!tool.isLocked) {
                (dialogInstance.requireActivity() as ArRulerActivity).openTool(dialogInstance.selectedIndex)
            }
        }
    }
}
