/*
 * Shows the current user's collected rooms with their own empty image and title, loaded from the
 * collect endpoint built from UserCenterManager.getId().
 */
package club.dratenia.mgvoice.m_room.tab

import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

class MyCollectionRoomFragment : MyRoomBaseFragment() {
    override fun setupViews(rootView: View) {
        super.setupViews(rootView)
        emptyView?.setImageRes(R.drawable.ic_empty_view_collection)
        emptyView?.setTitleText(getString(R.string.room_empty_about_collection))
    }

    override fun getListApiPath(): String {
        return String.format("/room/list/user/%s/collect", UserCenterManager.getId())
    }
}
