/*
 * Observes the selected-user map and sets the share button text to the selected count and the
 * limit, showing 20 when no room share info is loaded. The select-all box is checked when the
 * count equals share_user_limit; otherwise it follows isReady of the current page's fragment.
 */
package app.share

import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.share.ShareToMyFriendActivity
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

class ShareButtonUpdater(private val selectedCountView: TextView, private val activity: ShareToMyFriendActivity, private val selectAllBox: CheckBox, private val viewPager: ViewPager2) : Observer<Any> {

    override fun onChanged(any: Any) {
        val selectedUserMap = any as HashMap<String, User>
        selectedCountView.text = String.format(activity.getString(R.string.btn_share_to_selected)
                , selectedUserMap.size.toString(), "${activity.roomShareInfoBean?.share_user_limit ?: 20}")
        val roomInfoBean = activity.roomShareInfoBean
        // With no room share info the limit test is skipped, so the box depends only on the
        // current page.
        if (roomInfoBean != null && selectedUserMap.size == roomInfoBean.share_user_limit) {
            selectAllBox.isChecked = true
        } else {
            val tempIndexedFragment = activity.fragments[viewPager.currentItem]
            selectAllBox.isChecked = tempIndexedFragment is RoomActionCallbacks && tempIndexedFragment.isReady()
        }
    }
}
