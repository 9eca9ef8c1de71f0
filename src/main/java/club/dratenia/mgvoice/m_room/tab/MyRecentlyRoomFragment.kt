/*
 * Shows rooms the current user has visited with their own empty image and title, loaded from the
 * visit endpoint built from UserCenterManager.getId().
 */
package club.dratenia.mgvoice.m_room.tab

import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.BaseRoomBean

class MyRecentlyRoomFragment : MyRoomBaseFragment() {
    override fun setupViews(rootView: View) {
        super.setupViews(rootView)
        emptyView?.setImageRes(R.drawable.ic_empty_view_rooms)
        emptyView?.setTitleText(getString(R.string.room_empty_about_recently))
    }

    /**
     * Only converts the data to a mutable list before passing it on; the base class does the
     * recommendation merge and posts the delayed runnable.
     */
    override fun showData(data: List<BaseRoomBean>, noMore: Boolean) {
        val listData = data as? MutableList<BaseRoomBean> ?: data.toMutableList()
        super.showData(listData, noMore)
    }

    override fun getListApiPath(): String {
        return String.format("/room/list/user/%s/visit", UserCenterManager.getId())
    }
}
