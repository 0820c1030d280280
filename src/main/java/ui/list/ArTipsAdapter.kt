/*
 * Shows each string of the given list as one row of the label_row layout, with the string as the
 * row's label text. onCreateViewHolder inflates and binds the row, and onBindViewHolder casts the
 * holder back to StringViewHolder.
 */
package ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnovex.arruler.tapemeasure.R
import app.databinding.LabelRowBinding

class ArTipsAdapter(
    private val context: Context,
    private val list: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class StringViewHolder(val binding: LabelRowBinding) : RecyclerView.ViewHolder(binding.root)

    @Override
    override fun getItemCount(): Int {
        return list.size
    }

    @Override
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns StringViewHolder.
        val viewHolder = holder as StringViewHolder
        var data = list[position]
        viewHolder.binding.labelText.text = data
    }

    @Override
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.label_row, parent, false)
        val viewBinding = LabelRowBinding.bind(view)
        return StringViewHolder(viewBinding)
    }
}
