package app.room.search

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.chat.view.isVisible
import app.chat.view.setGone
import club.dratenia.mgvoice.m_room.roomlist.SearchActivity

/**
 * Observer for the search history. Shows at most 10 entries while the history
 * header is visible and hides the header when the list is empty.
 */
class SearchResultObserver(
    private val historyTitle: ConstraintLayout?,
    private val activity: SearchActivity
) : Observer<Any> {

    override fun onChanged(value: Any) {
        // The value must be a List, or the cast throws.
        val searchList = (value as List<*>).filterIsInstance<String>()

        // If the header is null or hidden, the history list stays unchanged.
        if (historyTitle != null && historyTitle.isVisible()) {
            val historyList = activity.historyList
            historyList.clear()
            val size = searchList.size
            // For example, 15 entries keep only the first 10.
            if (size > 10) {
                historyList.addAll(searchList.subList(0, 10))
            } else {
                historyList.addAll(searchList)
            }
            activity.historyAdapter?.notifyDataSetChanged()
            // An empty list hides the header. A non-empty list does not show it again here.
            if (historyList.size == 0) {
                historyTitle.setGone()
            }
        }
    }
}
