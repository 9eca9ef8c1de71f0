package club.dratenia.mgvoice.ext

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Joins the tabs to the pager: one tab per title, in order, the selected one in selectedColor and
 * the others in normalColor (color resources).
 */
fun TabLayout.bindViewPager2(
    viewPager: ViewPager2,
    titles: List<String>,
    selectedColor: Int,
    normalColor: Int
) {
    setTabTextColors(
        ContextCompat.getColor(context, normalColor),
        ContextCompat.getColor(context, selectedColor)
    )
    TabLayoutMediator(this, viewPager) { tab, position ->
        tab.text = titles.getOrNull(position)
    }.attach()
}
