package ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MeasureItemBinding
import app.ruler.dialog.ToolPickerDialog
import app.ruler.model.ToolItem
import com.zalnovex.arruler.tapemeasure.R

/**
 * The tools of the picker, one row each: icon (the selected icon for the chosen tool), name and a
 * lock mark on locked tools. A tap is handled by
 * ToolClickListener, which moves the selection and opens the tool.
 */
class ToolsAdapter(
    private val context: Context,
    val tools: ArrayList<ToolItem>
) : RecyclerView.Adapter<ToolsAdapter.ToolViewHolder>() {

    interface Listener {
        /** The picker dialog that shows this list. */
        val dialog: ToolPickerDialog
        fun onClick(pos: Int)
    }

    var listener: Listener? = null

    /** Row of the selected tool; starts at the tool marked selected. */
    var selectedPosition = tools.indexOfFirst { it.selected }.coerceAtLeast(0)

    /**
     * The binding and the row's root view are held separately.
     */
    class ToolViewHolder(val binding: MeasureItemBinding, view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = tools.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.measure_item, parent, false)
        val binding = MeasureItemBinding(
            view.findViewById<TextView>(R.id.name_text),
            view.findViewById<TextView>(R.id.value_text),
            view.findViewById<ImageView>(R.id.start_icon),
            view.findViewById<ImageView>(R.id.end_icon)
        )
        return ToolViewHolder(binding, view)
    }

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        val tool = tools[position]
        holder.binding.nameText.text = tool.name
        // The icon follows tool.selected, not selectedPosition, so moving the selection must also
        // update the tools' flags.
        holder.binding.startIcon.setImageResource(if (tool.selected) tool.selectedIconRes else tool.iconRes)
        holder.binding.endIcon.visibility = if (tool.isLocked) View.VISIBLE else View.GONE
        holder.itemView.isSelected = tool.selected
        // The position is captured at bind time. An insert or removal without a rebind leaves the
        // listener pointing at the old row.
        holder.itemView.setOnClickListener(ToolClickListener(this, position))
    }
}
