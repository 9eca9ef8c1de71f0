package app.common

import android.content.res.Resources
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import club.dratenia.mgvoice.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Rank tabs: each tab's text view gets the fixed tabWidth x tabHeight size and the selector
 * background; the first tab is selected and styled by the listener's colours.
 */
class RankTabConfigurator(
    private val pager: ViewPager2,
    private val tabTitles: List<String>,
    private val resources: Resources,
    private val tabWidth: Int,
    private val tabHeight: Int,
    private val selectorRes: Int,
    private val listener: TabTextColorListener
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val isFirstTab = position == 0
        if (isFirstTab) tab.select()

        val customView = LayoutInflater.from(pager.context)
            .inflate(R.layout.tablayout_tab_search_style_layout, null)
        tab.customView = customView
        customView.findViewById<TextView>(R.id.tab_text_id)?.apply {
            layoutParams = FrameLayout.LayoutParams(tabWidth, tabHeight)
            setBackgroundResource(selectorRes)
            text = tabTitles[position]
        }
        // The listener only reacts to later selection changes, so the initial colour is set here.
        with(listener) { tab.updateTabText(isFirstTab) }
    }
}
