/*
 * Shows the users who supported a wish in a horizontal list, or a text when there are none. The
 * adapter comes from SupportUserAdapterFactory and is created on its first use in the constructor.
 * Tapping an item passes its user to the hosting RoomActivity and then calls onDismissCallback.
 * setSupportUsers replaces the adapter's data in full on each non-empty call.
 */
package club.dratenia.mgvoice.m_room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import club.dratenia.lib_ui.widget.recyclerview.LifecycleRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.WishSupportUser
import club.dratenia.mgvoice.m_room.room.RoomActivity
import app.chat.view.setGone
import app.chat.view.showView
import app.common.fragment.FragmentUtils
import app.common.resource.ResourceHelper
import app.room.callbacks.SupportUserAdapterFactory

class WishSupportUserListView : FrameLayout {
    /**
     * The factory is only invoked when getAdapter first reads value, and every later call returns
     * that same adapter.
     */
    private val adapterLazy = lazy(SupportUserAdapterFactory() as () -> SupportUserAdapter)
    val supportUserList: LifecycleRecyclerView
    val noSupportDesc: TextView
    private fun getAdapter(): SupportUserAdapter {
        return adapterLazy.value
    }

    /**
     * Invoked after every item click, even when the item has no user or the host is not a
     * RoomActivity.
     */
    var onDismissCallback: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_INT) {
        LayoutInflater.from(context).inflate(R.layout.wish_support_user_layout, this)
        val supportTitle = findViewById<TextView>(R.id.support_title)
        val subTitle = findViewById<TextView>(R.id.support_sub_title)
        supportUserList =
            findViewById(R.id.support_user_list)
        noSupportDesc = findViewById(R.id.no_support_desc)
        supportTitle?.text = ResourceHelper.getString2(R.string.wish_support_title)
        subTitle?.text = ResourceHelper.getString2(R.string.wish_support_sub_title)
        supportUserList?.apply {
            adapter = this@WishSupportUserListView.getAdapter()
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        getAdapter().setOnItemClickListener { _, _, position ->
            val item = getAdapter().data[position]
            if (item is WishSupportUser) {
                val user = item.user
                if (user != null) {
                    (FragmentUtils.findActivity(this) as? RoomActivity)?.onUserSelected(user)
                }
            }

            onDismissCallback?.invoke()
        }
    }

    /**
     * The empty text is shown by default, and a null or empty list returns at that point, leaving
     * earlier adapter data hidden but uncleared.
     */
    fun setSupportUsers(surpportUsers: List<WishSupportUser>?) {
        supportUserList?.setGone()
        noSupportDesc?.showView()
        if (surpportUsers == null || surpportUsers.isEmpty()) {
            return
        }
        noSupportDesc?.setGone()
        supportUserList?.showView()
        val adapter = getAdapter()
        adapter.data.clear()
        adapter.data.addAll(surpportUsers)
        adapter.notifyDataSetChanged()
    }

    /**
     * Passed as the defStyleAttr of the FrameLayout constructor, so no default style attribute is
     * applied.
     */
    companion object {
        @JvmField
        val DEFAULT_INT = 0
    }
}
