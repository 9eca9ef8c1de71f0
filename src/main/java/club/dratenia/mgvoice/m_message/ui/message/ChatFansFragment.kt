/*
 * The fans tab of the message page, built on RelationShipFragment. It supplies page and screen
 * names, the "/relation/list/{userId}/fan" relation path and a fans-specific empty state. Tapping
 * a row opens the single chat route with that user's id. Each data delivery also refreshes the
 * user home provider. Showing the page starts a new pull-to-refresh load unless one is already
 * running.
 */
package club.dratenia.mgvoice.m_message.ui.message

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.common.RelationRefreshListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.RelationShipFragment
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager
import club.dratenia.mgvoice.core.widget.EmptyView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 消息页面，粉丝页
 *
 */
open class ChatFansFragment : RelationShipFragment() {
    override fun showData(data: MutableList<ObservableUser>, isRefresh: Boolean) {
        super.showData(data, isRefresh)
        // The refresh runs after the base class has displayed the list. The safe call makes it a
        // no-op when no provider is registered.
        UserHomeManager.userHomeProvider?.refresh()
    }

    override fun getPageName(): String {
        return "messFansPage"
    }

    override fun getScreenName(): String {
        return "messageFansPage"
    }

    override fun reportPageShow() {
        super.reportPageShow()
        // Reloads, with the pull-to-refresh spinner, whenever the page is reported as shown and no load runs.
        if (refreshRecyclerView?.layoutWidget?.isRefreshing() == false) {
            // The spinner is turned on before onRefresh, so the load is visible like a manual
            // pull. A null layout widget yields null rather than false, so no reload starts.
            refreshRecyclerView?.setRefreshing(true)
            RelationRefreshListener(this).onRefresh()
        }
    }

    override fun isFamilyRankPage(): Boolean {
        return true
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A row with no item or no id is ignored.
        val user = this.adapter.getItem(position) as User? ?: return
        val userId = user.id ?: return
        // Only userId is sent, so ChatDetailActivity builds its IMContact from that id.
        ARouter.getInstance().build("/message/single_chat")
                .withString("userId", userId)
                .navigation(context)
    }

    override fun getRelationType(): String {
        return "/relation/list/{userId}/fan"
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {}
    /**
     * The view argument is ignored; the inherited emptyView field is configured instead.
     */
    override fun bindEmptyView(view: EmptyView?) {
        emptyView?.setTitleText(getString(R.string.room_empty_about_fans))
        emptyView?.setImageRes(R.drawable.ic_empty_view_fans)
    }

    override fun asFragment(): RelationShipFragment {
        return this
    }

    override fun getLiftCycleOwner(): LifecycleOwner {
        return this
    }
}
