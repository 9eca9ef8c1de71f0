/*
 * Switches the text color of the TextView with id tab_text_id in a tab's custom view between two
 * colors as the selection changes, and reselection counts as selected. Tabs that lack that view
 * are left alone.
 */
package app.common

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import club.dratenia.mgvoice.R
import com.google.android.material.tabs.TabLayout

/**
 * selectedColor and unselectedColor are color resource ids, looked up through resources.getColor,
 * not ARGB values.
 */
class TabTextColorListener(
        private val selectedColor: Int,
        private val unselectedColor: Int,
        private val resources: Resources
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.updateTabText(selected = true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.updateTabText(selected = false)

    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        tab.updateTabText(selected = true)
    }

    fun TabLayout.Tab.updateTabText(selected: Boolean) {
        val customView: View? = this.customView
        val textView: TextView? = customView?.findViewById(R.id.tab_text_id)
        textView?.isSelected = selected
        val color = if (selected) {
            selectedColor
        } else {
            unselectedColor
        }
        textView?.setTextColor(resources.getColor(color))
    }
}
