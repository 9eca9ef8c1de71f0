package common

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.common.TabStrokeStyleListener
import club.dratenia.mgvoice.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Time tabs of a rank page: each tab gets a stroked text view of tabWidth x tabHeight with its
 * title; the first tab is selected and styled by the listener, which styles later selections.
 */
class TabTitlesStrategy(
    private val pager: ViewPager2,
    private val tabTitles: List<String>,
    private val tabWidth: Int,
    private val tabHeight: Int,
    private val listener: TabStrokeStyleListener
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val isFirstTab = position == 0
        if (isFirstTab) tab.select()
        tab.customView = LayoutInflater.from(pager.context)
            .inflate(R.layout.tablayout_tab_stroke_style_layout, null)
        tab.customView?.findViewById<TextView>(R.id.tab_text_id)?.apply {
            layoutParams = FrameLayout.LayoutParams(tabWidth, tabHeight)
            text = tabTitles[position]
        }
        with(listener) { tab.updateTabStyle(isFirstTab) }
    }
}
