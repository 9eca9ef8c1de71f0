/*
 * Configures the shared relationship list for one of three modes chosen by pageType: fans, follows
 * or visitors. The mode selects the page name, the request path with userId filled in, and the
 * empty-state text and image. Visitor mode also shows relation times and marks IM data as read
 * once data arrives. Tapping a row opens that user's home page by id.
 */
package club.dratenia.mgvoice.m_userhome

import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.RelationShipFragment
import club.dratenia.mgvoice.core.UserListAdapter
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.core.widget.EmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter
import userhome.PageSourceSupplier

/**
 * 粉丝 关注 页面
 */
class FansOrFollowFragment : RelationShipFragment() {
    /**
     * Read once, lazily, through PageSourceSupplier. An unrecognised value falls into the visitor
     * branches of getRelationType and bindEmptyView, but getPageName returns an empty string for
     * it.
     */
    private val pageType by lazy(PageSourceSupplier(this, 0))
    var countCallback: ((Int) -> Unit)? = null

    override fun setupViews(view: View) {
        super.setupViews(view)
        (adapter as? UserListAdapter)?.showRelationTime = (pageType == "go_visitor_page")
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun getPageName(): String {
        return when(pageType) {
            "go_fans_page" -> {
                "fansPage"
            }

            "go_follow_page" -> {
                "followPage"
            }

            "go_visitor_page" -> {
                "visitorPage"
            }
            else -> ""
        }
    }

    override fun getRelationType(): String {
        // For example, fans mode with userId 42 gives /relation/list/42/fan.
        return String.format(
            when(pageType) {
                "go_fans_page" -> {
                    "/relation/list/%s/fan"
                }
                "go_follow_page" -> {
                    "/relation/list/%s/follow"
                }
                else -> "/user/list/%s/visit"
            }, userId)
    }

    override fun bindEmptyView(view: EmptyView?) {
        when (pageType) {
            "go_fans_page" -> {
                emptyView?.titleText = getString(R.string.room_empty_about_fans)
                emptyView?.imageRes = R.drawable.ic_empty_view_fans
            }
            "go_follow_page" -> {
                emptyView?.titleText = getString(R.string.room_empty_about_followed)
                emptyView?.imageRes = R.drawable.ic_empty_view_followed
            }
            else -> {
                //访客
                emptyView?.titleText = getString(R.string.room_empty_about_visitor)
                // Visitor mode reuses the follow image.
                emptyView?.imageRes = R.drawable.ic_empty_view_followed
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Reads the item from this fragment's adapter, not from the adapter passed in. A row whose
        // id is null does nothing.
        val data = this.adapter.getItem(position)
        data?.id?.let {
            ARouter.getInstance().build("/me/home_page")
                .withString("userId", it)
                .navigation(context)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    override fun showData(data: MutableList<ObservableUser>, isFirstPage: Boolean) {
        super.showData(data, isFirstPage)
        //有数据过来 触发页面回调 下面会清除未读
        countCallback?.invoke(getLoader().pageIndex)
        if (pageType == "go_visitor_page") {
            // Runs after every page is shown, not only the first. Nothing is marked when
            // imDataProvider is null.
            IMDataManager.imDataProvider?.markAllRead()
        }
    }
}
