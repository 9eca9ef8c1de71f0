package listener

import android.view.View
import club.dratenia.lib_ui.widget.SearchContainerView

/** The delete button empties the search text. */
class ClearClickListener(private val searchView: SearchContainerView) : View.OnClickListener {
    override fun onClick(v: View?) {
        searchView.editText?.text?.clear()
    }
}
