/*
 * Keeps each tab's text color and selected state in step with TabLayout selection, and holds the
 * Paint that TabWidthConfigurator measures titles with.
 */
package app.common

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.widget.TextView
import club.dratenia.mgvoice.R
import com.google.android.material.tabs.TabLayout

class TabTextStyler(
    private val resources: Resources
) : TabLayout.OnTabSelectedListener {

    val paint: Paint = Paint()

    override fun onTabSelected(tab: TabLayout.Tab) = applyTabStyle(tab, true)

    override fun onTabUnselected(tab: TabLayout.Tab) = applyTabStyle(tab, false)

    override fun onTabReselected(tab: TabLayout.Tab) = applyTabStyle(tab, true)

    fun applyTabStyle(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.findViewById<TextView>(R.id.tab_text_id)?.also {
            it.isSelected = isSelect
            val textColorRes =
                if (isSelect) R.color.tab_text_select_color else R.color.tab_text_unselect_color
            it.setTextColor(resources.getColor(textColorRes))
            // The typeface is reset to normal in both states, so selection shows only through the
            // color and the view's selected state.
            it.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

}
