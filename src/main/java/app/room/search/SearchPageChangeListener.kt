package app.room.search

import androidx.viewpager2.widget.ViewPager2
import app.image.StringFormatter
import app.common.resource.ResourceHelper
import club.dratenia.lib_ui.widget.SearchContainerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.roomlist.SearchActivity

/**
 * ViewPager page change callback. On a page change it clears an empty or
 * non-numeric query, then updates the search hint and input type for the
 * selected page.
 */
class SearchPageChangeListener(
    private val activity: SearchActivity,
    private val searchView: SearchContainerView
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val oldMode = activity.mode
        val sv = searchView

        // The text is cleared only on an actual page change. A whole integer, optionally negative
        // like "-42", is kept. Text such as "abc" or "4a" is cleared.
        if (oldMode != position) {
            val text = sv.editText?.text?.toString() ?: ""
            if (StringFormatter.isEmpty(text) || !text.matches(Regex("^[-]?\\d+$"))) {
                sv.editText?.text?.clear()
            }
        }

        // mode is assigned only after the comparison above, which needs the previous page.
        activity.mode = position
        val hint = if (position == 0) {
            ResourceHelper.getString(R.string.search_text_hint)
        } else {
            ResourceHelper.getString(R.string.search_text_hint2)
        }

        // 1 is InputType.TYPE_CLASS_TEXT and 2 is InputType.TYPE_CLASS_NUMBER, so every page
        // except 0 takes digits only.
        val inputType = if (position == 0) 1 else 2
        sv.editText?.hint = hint
        sv.editText?.inputType = inputType
    }
}
