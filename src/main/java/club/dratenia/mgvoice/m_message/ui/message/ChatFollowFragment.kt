/*
 * The follow tab of the message page, built on RelationShipFragment. It differs from the fans tab
 * in its "/relation/list/{userId}/follow" path, its empty-state text and image, and in returning
 * true from isChatFansPage. It has no showData or reportPageShow overrides. Tapping a row opens
 * the single chat route with that user's id.
 */
package club.dratenia.mgvoice.m_message.ui.message

import club.dratenia.mgvoice.core.RelationShipFragment
import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.EmptyView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 消息页面，关注页
 */
class ChatFollowFragment : RelationShipFragment() {

    override fun getPageName(): String {
        return "messFollowPage"
    }

    override fun getScreenName(): String {
        return "messageFollowPage"
    }

    /**
     * Returns true for this follow tab, while ChatFansFragment does not override it.
     */
    override fun isChatFansPage(): Boolean {
        return true
    }

    override fun isFamilyRankPage(): Boolean {
        return true
    }

    override fun getRelationType(): String {
        return "/relation/list/{userId}/follow"
    }

    /**
     * Items without a user or an id are skipped before navigating.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val user = this.adapter.getItem(position) as User? ?: return
        val userId = user.id ?: return
        ARouter.getInstance().build("/message/single_chat")
                .withString("userId", userId)
                .navigation(context)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {}
    /**
     * Configures the inherited emptyView field and ignores the view argument.
     */
    override fun bindEmptyView(view: EmptyView?) {
        emptyView?.setTitleText(getString(R.string.room_empty_about_followed))
        emptyView?.setImageRes(R.drawable.ic_empty_view_followed)

    }
}
