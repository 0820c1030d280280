/*
 * Feeds a ViewPager2 with one prebuilt TutorialFragment per manual page. setItems must run before
 * the pager asks for the count.
 */
package ui.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.measure.menu.TutorialFragment
import com.google.gson.Gson
import com.zalnovex.arruler.tapemeasure.ui.ManualActivity2
import model.ManualPage

class ManualPagerAdapter(activity: ManualActivity2) : FragmentStateAdapter(activity) {
    /**
     * Reading this before setItems throws UninitializedPropertyAccessException.
     */
    lateinit var items: ArrayList<Any>

    /** One TutorialFragment per page, each given its page as JSON under "tutorial_json". */
    fun setItems(pages: List<ManualPage>) {
        items = ArrayList(pages.map { page ->
            TutorialFragment().apply {
                arguments = Bundle().apply { putString("tutorial_json", Gson().toJson(page)) }
            }
        })
    }

    @Override
    override fun getItemCount(): Int = items.size

    @Override
    override fun createFragment(position: Int): Fragment = items[position] as Fragment

}
