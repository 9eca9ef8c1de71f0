/*
 * Sets up each tab that a mediator creates with a custom view. Its text view is sized to that
 * tab's own title, measured in bold with the styler's shared Paint, plus padding. The styler then
 * applies the initial selected look to the first tab and the unselected look to the rest.
 */
package app.common

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import club.dratenia.mgvoice.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabWidthConfigurator(
    private val pager: ViewPager2,
    private val tabTitles: List<String>,
    private val layout: TabLayout,
    private val styler: TabTextStyler
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val isFirstTab = position == 0
        if (isFirstTab) tab.select()

        val textView = LayoutInflater.from(pager.context)
            .inflate(R.layout.tablayout_tab_search_style_layout, null)
            .also {
                tab.customView = it
            }
            .findViewById<TextView>(R.id.tab_text_id)?.apply {
                // Clearing the minimum width lets the measured width set below take effect even
                // for short titles.
                minWidth = 0
                text = tabTitles[position]
            }

        val padding = layout.context.resources.getDimensionPixelOffset(R.dimen.qb_px_25)
        val tabTitle = tabTitles[position]
        val textSize = (textView?.textSize
            ?: layout.context.resources.getDimension(R.dimen.qb_px_13)) as Float

        val textWidth = styler.paint.run {
            this.textSize = textSize
            typeface = Typeface.DEFAULT_BOLD
            measureText(tabTitle)
        }

        // For example, a title measuring 60 px with 20 px padding gives an 80 px text view; if
        // there is no tab_text_id view, no width is set.
        textView?.layoutParams?.width = textWidth.toInt() + padding

        styler.applyTabStyle(tab, isFirstTab)
    }

}
