package ui.list

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalnovex.arruler.tapemeasure.ui.ManualActivity2

class ManualPagerAdapter(activity: ManualActivity2) : FragmentStateAdapter(activity) {
    /**
     * Assign before the pager reads the adapter, or getItemCount throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: ArrayList<Any>

    @Override
    override fun getItemCount(): Int = items.size

    @Override
    override fun createFragment(position: Int): Fragment = items[position] as Fragment

}
