/*
 * Shows a six-page manual in a pager. Each page pairs a title string, a description string and a
 * raw resource. Next and Prev buttons move the pager one page at a time and stop at either end.
 * The close button and page changes are handed to ManualUnitClickListener and
 * ManualPageChangeCallback, and both receive this activity.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.os.Bundle
import databinding.ManualBinding
import app.rating.setFullscreen
import app.ruler.callbacks.ManualPageChangeCallback
import app.ruler.callbacks.ManualUnitClickListener
import ui.list.ManualPagerAdapter
import utils.ViewVisibilityUtil
import model.ManualPage
import com.zalnovex.arruler.tapemeasure.R

class ManualActivity2 : BaseActivity() {

    lateinit var binding: ManualBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ManualBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFullscreen(this)

        // Tạo danh sách các trang manual
        val manualPages = ArrayList<ManualPage>().apply {

            add(ManualPage(getString(R.string.place_phone_in_xacthuc_toado),
                            getString(R.string.xacthuc_toado),R.raw.xacthuc_toado))

            add(ManualPage(getString(R.string.manual_1t),
                            getString(R.string.manual_1), R.raw.manual_1))
            add(ManualPage(getString(R.string.measurement_modes),
                            getString(R.string.measurement_descriptions), R.raw.manual_others))

            add(ManualPage(getString(R.string.how_to_use),
                            getString(R.string.how_to_use_description), R.raw.manual_2))

            add(ManualPage(getString(R.string.pro_tips),
                            getString(R.string.pro_tips_description), R.raw.manual_3))
            add(ManualPage(getString(R.string.about_transparency),
                            getString(R.string.xacthuc_toado_description),R.raw.manual_transparency))

        }

        val adapter = ManualPagerAdapter(this)
        // The items are set before the adapter is attached, so the pager starts with all six
        // pages.
        adapter.setItems(manualPages)
        binding.pager.adapter = adapter

        binding.closeButton.setOnClickListener(
            ManualUnitClickListener(this, 1)
        )

        ViewVisibilityUtil.setOnClickDebounced(binding.btnNext, 300) {
            // The bound is the list size minus one. With six pages the last index is 5, so
            // pressing Next on page 5 leaves the pager where it is.
            if (binding.pager.currentItem < manualPages.size - 1) {
                binding.pager.currentItem = binding.pager.currentItem + 1
            }
        }
        ViewVisibilityUtil.setOnClickDebounced(binding.btnPrev,300) {
            // On page 0, Prev does nothing, so currentItem never goes below zero.
            if (binding.pager.currentItem > 0) {
                binding.pager.currentItem = binding.pager.currentItem - 1
            }
        }

        binding.pager.registerOnPageChangeCallback(ManualPageChangeCallback(this))
    }

    companion object {
        const val defaultValue = 0
    }
}
