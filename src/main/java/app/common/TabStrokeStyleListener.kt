/*
 * Restyles the StrokeTextView with id tab_text_id inside a tab's custom view whenever the
 * selection changes. Selected and reselected tabs get the selected text color and a 1dp stroke,
 * and unselected tabs get the unselected color with a zero-width transparent stroke. Tabs without
 * a custom view, or without that view id, are skipped through the null-safe calls.
 */
package app.common

import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.StrokeTextView
import app.common.context.AppContextHolder
import app.image.DpConverter as DimensionUtils
import color.ColorResolver
import com.google.android.material.tabs.TabLayout

class TabStrokeStyleListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.updateTabStyle(selected = true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.updateTabStyle(selected = false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        tab.updateTabStyle(selected = true)
    }

    fun TabLayout.Tab.updateTabStyle(selected: Boolean) {
        val customView: View? = this.customView
        val textView: StrokeTextView? =
            customView?.findViewById<StrokeTextView>(R.id.tab_text_id)
        textView?.isSelected = selected
        val color = if (selected) {
            R.color.main_rank_tab_select_color
        } else {
            R.color.main_rank_tab_unselect_color
        }
        // Colors resolve through AppContextHolder's context, not the tab's own view context.
        textView?.setTextColor(ColorResolver.getColor(AppContextHolder.context, color))
        if (selected) {
            textView?.strokeWidth = DimensionUtils.dp(1)
            textView?.strokeColor = ColorResolver.getColor(AppContextHolder.context, R.color.color_FFDB9D)
        } else {
            // Width and color are both reset, so a tab losing selection drops the stroke it got
            // when it was selected.
            textView?.strokeWidth = DimensionUtils.dp(0)
            textView?.strokeColor = ColorResolver.getColor(AppContextHolder.context, R.color.transparent)
        }
    }
}
