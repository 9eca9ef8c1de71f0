package listener

import android.view.View
import club.dratenia.lib_ui.widget.SearchContainerView

/** The search bar's back tap, handed to its OnSearchListener. */
class BackClickListener(private val searchView: SearchContainerView) : View.OnClickListener {
    override fun onClick(v: View?) {
        searchView.onSearchListener?.onBackClicked()
    }
}
