/*
 * Base for searchable relation lists. Typing in the search box clears the list and reloads it from
 * the loader, with or without a keyword. Tapping a row hands its User to the host activity. The
 * host receives selections only if it implements OnUserSelectListener.
 */
package club.dratenia.mgvoice.m_userhome.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import club.dratenia.lib_ui.widget.MSearchLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.RelationShipFragment
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.EmptyView
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class SearchRelationShipFragment : RelationShipFragment(), TextWatcher {

    private var userSelectListener: OnUserSelectListener? = null

    var searchLayout: MSearchLayout? = null

    override fun getLayoutId(): Int = R.layout.fragment_search_friend

    override fun setupViews(root: View) {
        super.setupViews(root)

        searchLayout = root.findViewById(R.id.ll_search_layout)
        searchLayout?.editText?.addTextChangedListener(this)
    }

    override fun getPageName(): String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any other host leaves the listener null, so item taps do nothing.
        if (context is OnUserSelectListener) {
            userSelectListener = context
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
        // Guards the index: a null adapter counts as size 0, and with 3 rows a position of 3 or -1
        // is ignored. Rows that are not a User are also skipped.
        if (adapter?.data?.size?:0 > position && position >= 0 ) {
            val user = adapter?.data?.get(position)
            if (user is User) {
                userSelectListener?.onUserSelected(user)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
        // no-op
    }

    override fun bindEmptyView(emptyView: EmptyView?) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) {
        // no-op
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Rows for the previous text are removed before the reload starts.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        if (text?.isNotEmpty() == true) {
            // The whole query map is replaced, so only the current text is sent as search_keyword.
            getLoader().query = hashMapOf(
                Pair(
                    "search_keyword", text.toString()
                )
            )
        } else {
            //输入框为空时，清除搜索条件。
            getLoader().query.clear()
        }
        getLoader().refresh()
    }

    interface OnUserSelectListener {
        fun onUserSelected(user: User)
    }
}
