package club.dratenia.mgvoice.m_room.roomlist

import listener.OnSearchListener

/**
 * The search box's listener: back closes the screen, the search key and the button run the
 * search, and clearing the text shows the history again.
 */
class SearchCallback(private val activity: SearchActivity) : OnSearchListener {

    fun search() {
        activity.search()
    }

    override fun onBackClicked() {
        activity.finish()
    }

    override fun onSearchClicked() {
        search()
    }

    override fun onTextChanged(content: String) {
        if (content.isEmpty()) activity.showHistory()
    }
}
