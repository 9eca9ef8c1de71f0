package listener

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import club.dratenia.lib_ui.widget.SearchContainerView

/** The keyboard's search action searches as the search button does; other actions go on as usual. */
class SearchActionListener(private val searchView: SearchContainerView) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false
        }
        searchView.onSearchListener?.onSearchClicked()
        return true
    }
}
