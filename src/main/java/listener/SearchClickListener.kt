package listener

import android.view.View
import club.dratenia.lib_ui.widget.SearchContainerView

/** The search bar's search button, handed to its OnSearchListener. */
class SearchClickListener(private val searchView: SearchContainerView) : View.OnClickListener {
    override fun onClick(v: View?) {
        searchView.onSearchListener?.onSearchClicked()
    }
}
