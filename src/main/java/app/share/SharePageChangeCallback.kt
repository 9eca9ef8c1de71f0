/*
 * On each page change, checks the select-all box if the selected count equals share_user_limit.
 * Otherwise it sets the box from whether the new page's fragment is a RoomActionCallbacks that
 * reports isReady.
 */
package app.share

import android.widget.CheckBox
import androidx.viewpager2.widget.ViewPager2
import club.dratenia.mgvoice.m_room.room.share.ShareToMyFriendActivity

class SharePageChangeCallback(private val activity: ShareToMyFriendActivity, private val selectAllBox: CheckBox) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // If both the map and the share info are null, null == null holds and the box is checked.
        if ((activity.viewModel as UserMapViewModel).users.value?.size == activity.roomShareInfoBean?.share_user_limit) {
            selectAllBox.isChecked = true
        } else {
            val tempIndexedFragment = activity.fragments[position]
            selectAllBox.isChecked = tempIndexedFragment is RoomActionCallbacks && tempIndexedFragment.isReady()
        }
    }
}
