/*
 * Keeps the latest search text from onTextChanged. When search is clicked, it passes that text to
 * the activity as its keyword and refreshes.
 */
package family.members

import android.text.TextUtils
import toast.ToastUtil
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.family.home.members.SearchMemberActivity
import listener.OnSearchListener

class SearchMemberActions(private val activity: SearchMemberActivity) : OnSearchListener {
  private var searchText: String = ""

  override fun onBackClicked() {
    activity.onBackPressed()
  }

  override fun onSearchClicked() {
    // Blank text, including before any typing, only shows a hint.
    if (TextUtils.isEmpty(searchText)) {
      ToastUtil.show(R.string.search_text_hint)
      return
    }
    activity.keyword = searchText
    activity.refresh()
  }

  override fun onTextChanged(content: String) {
    this.searchText = content
  }
}
