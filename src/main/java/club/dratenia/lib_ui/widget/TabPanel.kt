package club.dratenia.lib_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import club.dratenia.mgvoice.R

/**
 * The home screen's bottom tab bar. Each child whose tag is a String is a tab, keyed by that tag
 * (the key is also how other code finds a tab's view, e.g. findViewWithTag("me")). A tap tells the
 * listener, which decides and then calls [selectTab]; a tab's badge is its child with id tab_badge.
 */
class TabPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnTabListener {
        fun onTabSelected(tabId: String)
        fun onTabReselected(tabId: String)
    }

    private var onTabListener: OnTabListener? = null

    /** The key of the tab shown as selected, null before the first [selectTab]. */
    var selectedTab: String? = null
        private set

    init {
        orientation = HORIZONTAL
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        val key = child.tag as? String ?: return
        child.setOnClickListener { onTabClicked(key) }
        child.isSelected = key == selectedTab
    }

    fun setOnTabListener(listener: OnTabListener?) {
        onTabListener = listener
    }

    private fun onTabClicked(key: String) {
        val listener = onTabListener ?: return
        if (key == selectedTab) listener.onTabReselected(key) else listener.onTabSelected(key)
    }

    /** Marks the tab of this key selected and the others not; an unknown key selects none. */
    fun selectTab(key: String) {
        selectedTab = key
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val tag = child.tag as? String ?: continue
            child.isSelected = tag == key
        }
    }

    /** Hides the badge of the tab of this key. */
    fun clearBadge(key: String) {
        findTab(key)?.findViewById<View>(R.id.tab_badge)?.visibility = View.GONE
    }

    private fun findTab(key: String): View? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.tag == key) return child
        }
        return null
    }
}
