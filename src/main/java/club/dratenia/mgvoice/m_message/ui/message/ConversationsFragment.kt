/*
 * Hosts the message home page, an IMContactView list bound to the view lifecycle in initView. It
 * answers InRoomUserRefresher range queries by delegating to that list. On pause it stops the
 * list's periodic in-room refresh and saves the gift recorder's data. On resume it reconnects the
 * message publisher if needed and restarts the refresh. Every contactView call is skipped while
 * initView has not bound the view.
 */
package club.dratenia.mgvoice.m_message.ui.message

import android.os.Bundle
import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.BaseStatFragment
import club.dratenia.mgvoice.m_message.model.IMRecommendPlaceHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import app.im.publish.MessagePublisher
import app.util3.ReceiveGiftRecorder

/**
 * 消息首页
 * [club.dratenia.mgvoice.m_message.ui.IMContactChatAdapter]
 */
class ConversationsFragment : BaseStatFragment(), BaseQuickAdapter.OnItemChildClickListener,
    InRoomUserRefresher.InRoomRangeSource {
    private var contactView: IMContactView? = null

    /**
     * Returns null until the list view is bound; otherwise returns the contact ids for adapter
     * positions t..bottom.
     */
    override fun getUsersInRange(t: Int, bottom: Int): ArrayList<String>? {
        return contactView?.getUsersInRange(t, bottom);
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_conversations;
    }

    override fun initView(view: View) {
        contactView = view.findViewById(R.id.refresh_layout)
        if (null != getView()) {
            contactView?.initData(viewLifecycleOwner)
        }
    }

    override fun getPageName(): String {
        return "messagePage"
    }
    override fun getScreenName(): String {
        return "messagePage"
    }

    override fun isChatFansPage(): Boolean {
        return true;
    }

    override fun isFamilyRankPage(): Boolean {
        return true;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("userId")

        IMRecommendPlaceHolder.bindLifecycle(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {

    }

    override fun onPause() {
        // The pending refresh is removed and the flag is cleared together, so onResume or the
        // view's onAttachedToWindow can schedule one new refresh. Leaving the flag set would block
        // any rescheduling.
        contactView?.removeCallbacks(contactView!!.refreshTask)
        contactView?.isRefreshScheduled = false
        ReceiveGiftRecorder.saveDataToNative();
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val publisher = MessagePublisher.getInstance()
        if (!publisher.isConnected()) {
            val connection = publisher.connection
            connection?.reconnect()
        }
        contactView?.chatListener?.loadVisibleRange();
        // The flag check stops a second loop when the view's onAttachedToWindow already posted
        // one. The interval is in seconds, so 30 becomes 30000 ms.
        if (contactView != null && !contactView!!.isRefreshScheduled) {
            val delayMillis 
                    = InRoomUserRefresher.refreshIntervalSeconds.toLong() * 1000L
            contactView!!.postDelayed(contactView!!.refreshTask, delayMillis)
            contactView!!.isRefreshScheduled = true
        }
    }
}
