/*
 * Configures each tab that a TabLayoutMediator creates: it inflates a custom view, selects the
 * first tab, and gives every tab's text view the same width, which is the widest title measured in
 * bold plus padding. Styling is left to the supplied applyTabStyle callback. The shared Paint's
 * size and typeface are overwritten on each call.
 */
package app.common

import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import club.dratenia.mgvoice.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MaxWidthTabConfigurator(
    private val pager: ViewPager2,
    private val tabTitles: List<String>,
    private val layout: TabLayout,
    private val paint: Paint,
    private val applyTabStyle: (TabLayout.Tab, Boolean) -> Unit
) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        val isFirstTab = position == 0
        if (isFirstTab)
            tab.select()

        val textView = LayoutInflater.from(pager.context)
            .inflate(
                R.layout.tablayout_tab_search_style_layout,
                null
            ).also {
                tab.customView = it
            }.findViewById<TextView>(R.id.tab_text_id)?.also {
                it.text = tabTitles[position]
            }

        val padding = layout.context.resources.getDimensionPixelOffset(R.dimen.qb_px_25)
        // The qb_px_13 fallback applies only when the layout has no tab_text_id view, and in that
        // case no width is set below.
        val textSize =
            textView?.textSize ?: layout.context.resources.getDimension(R.dimen.qb_px_13)

        //计算最大宽度
        val maxWidth = tabTitles.map {
            // Every title is measured again for each tab. For example, titles measuring 40 and 90
            // px with 20 px padding make every tab 110 px wide.
            paint.apply {
                this.textSize = textSize
                typeface = Typeface.DEFAULT_BOLD
            }.measureText(
                it
            )
        }.maxOf { it }
        textView?.layoutParams?.width = maxWidth.toInt() + padding

        applyTabStyle(tab, isFirstTab)
    }

}
