/*
 * Shows contact conversations and runs a repeating timer that refreshes the in-room state of
 * on-screen users. initData attaches an InRoomOnScreenSupport and, for a logged-in user, starts
 * observing the contact list and count. RefreshRunnable maps the visible positions to contact ids
 * through getUsersInRange and passes them to InRoomUserRefresher. isRefreshScheduled is shared
 * with ConversationsFragment, so attach, detach, pause and resume keep a single timer.
 */
package club.dratenia.mgvoice.m_message.ui.message

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.handlers2.ContactCountObserver
import app.chat.handlers2.ContactListObserver
import app.im.invite.ContactChatMessage
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.model.IMRecommendPlaceHolder
import club.dratenia.mgvoice.m_message.ui.IMContactChatAdapter
import app.common.fragment.FragmentUtils
import app.chat.view.cancelActiveJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.room.visitor.VisitorListViewModel
import app.util.ItemViewUtils
import app.im.publish.MessagePublisher
import app.common.resource.ResourceHelper

class IMContactView(
        context: Context,
        attrs: AttributeSet? = null
) : RecyclerView(context, attrs, 0), InRoomUserRefresher.InRoomRangeSource {

    var chatListener: InRoomUserRefresher.InRoomOnScreenSupport? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var refreshJob: Job? = null
    /**
     * The adapter is created without locking on first access. The lambda reads items, which is
     * already initialized when the init block first forces it. A context that is not a
     * FragmentActivity passes null.
     */
    private val userListAdapter: Lazy<IMContactChatAdapter> =
        lazy(LazyThreadSafetyMode.NONE) { IMContactChatAdapter(context as? FragmentActivity, items) }

    private fun getUserListAdapter(): IMContactChatAdapter {
        return userListAdapter.value
    }

    val emptyView: EmptyView = EmptyView(context)
    @JvmField val items = ArrayList<Any>()

    /**
     * Positions are inclusive, and indices outside the adapter data and rows that are not
     * ContactChatMessage are skipped. For example, t=-1 and bottom=5 with three items reads only
     * positions 0..2.
     */
    override fun getUsersInRange(t: Int, bottom: Int): ArrayList<String> {
        val string = ArrayList<String>()
        val items = userListAdapter.value.data
        for (i in t..bottom) {
            if (items.size > i && i >= 0) {
                when (val item = items[i]) {
                    is ContactChatMessage -> string.add(item.contact.contactId)
                }
            }
        }
        return string
    }

    init {
        val hintMessage = ResourceHelper.getStr(R.string.room_empty_about_message)
        emptyView.setTitleText(hintMessage)
        emptyView.setImageRes(R.drawable.ic_empty_view_message)
        emptyView.setOnRetryClickListener(ReconnectOnRetryListener())
        userListAdapter.value.setEmptyView(emptyView)
        userListAdapter.value.setEnableLoadMore(false)
        layoutManager = LinearLayoutManager(context)
        adapter = userListAdapter.value
    }

    /**
     * Posts the timer on attach unless one is already pending, such as one posted by
     * ConversationsFragment.onResume.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isRefreshScheduled) {
            return
        }
        val delayMillis = InRoomUserRefresher.refreshIntervalSeconds.toLong() * 1000L
        postDelayed(refreshTask, delayMillis)
        isRefreshScheduled = true
    }

    /**
     * Cancels the observer-setup job and the pending refresh, and clears the flag so a later
     * attach reschedules.
     */
    override fun onDetachedFromWindow() {
        refreshJob?.cancelActiveJob()
        refreshJob = null
        removeCallbacks(refreshTask)
        isRefreshScheduled = false
        super.onDetachedFromWindow()
    }

    val refreshTask = RefreshRunnable(this)
    var isRefreshScheduled: Boolean = false

    class ReconnectOnRetryListener : EmptyView.RetryClickListener {
        override fun onRetryClicked(emptyView: View?) {
            if (!MessagePublisher.getInstance().isConnected()) {
                MessagePublisher.getInstance().connection?.reconnect()
            }
        }
    }

    fun initData(g: LifecycleOwner?) {
        chatListener = InRoomUserRefresher.InRoomOnScreenSupport(this, this)

        if (UserCenterManager.isLogin()) {
            // Observation needs a non-null owner and waits for CREATED. The visitor-list model is
            // told whether the host fragment's class name contains "Room".
            refreshJob = if (g != null) g.lifecycleScope.launchWhenCreated {
                val fragment = FragmentUtils.findFragment(this@IMContactView)
                val contains = fragment != null && fragment.javaClass.simpleName.contains("Room", false)
                VisitorListViewModel(contains)
                    .observe(g, ContactListObserver(this@IMContactView))
                IMManager.getInstance().mediator.observe(g, ContactCountObserver(this@IMContactView))
                if (!IMRecommendPlaceHolder.hasRecommendList()) {
                    // 获取推荐列表
                    IMRecommendPlaceHolder.changeFollowUsers();
                }
            } else null
        }
        // Reconnection is tried whether or not the user is logged in.
        if (!MessagePublisher.getInstance().isConnected()) {
            MessagePublisher.getInstance().connection?.reconnect()
        }
    }

    /**
     * Each run refreshes only when the listener, visible range, cached range and owning lifecycle
     * all exist. It then always reposts itself, so the loop runs until removeCallbacks.
     */
    class RefreshRunnable(private val view: IMContactView) : Runnable {
        override fun run() {
            val range = view.chatListener
            if (range != null) {
                val visibleRange = range.getVisibleRange()
                if (visibleRange != null) {
                    val compatList = range.cachedRange
                    if (compatList != null) {
                        val ownercompat = compatList.owner
                        // ids of the users shown in the visible range
                        val ids = ownercompat.source.getUsersInRange(visibleRange.firstPosition, visibleRange.lastPosition)
                        if (ids != null) {
                            val g = ItemViewUtils.findOwner(ownercompat.recyclerView)
                            if (g != null) {
                                g.lifecycleScope.launch {
                                    InRoomUserRefresher.refreshInRoomUsers(ids, true)
                                }
                            }
                        }
                    }
                }
            }
            val delayMillis = InRoomUserRefresher.refreshIntervalSeconds.toLong() * 1000L
            view.postDelayed(this, delayMillis)
        }

    }
}
