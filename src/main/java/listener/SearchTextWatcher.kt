package listener

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import club.dratenia.lib_ui.widget.SearchContainerView

/**
 * Shows the delete button while there is text, and hands each change to the OnSearchListener.
 */
class SearchTextWatcher(
    private val deleteView: View,
    private val searchView: SearchContainerView
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val content = s?.toString() ?: ""
        deleteView.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        searchView.onSearchListener?.onTextChanged(content)
    }
}
