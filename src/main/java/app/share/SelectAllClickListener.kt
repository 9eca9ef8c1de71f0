/*
 * Handles a click on the select-all box by acting on the fragment of the current ViewPager2 page.
 * If the box was checked it calls hideUi, otherwise refreshData, and only on fragments that
 * implement RoomActionCallbacks. It then flips the box.
 */
package app.share

import android.view.View
import android.widget.CheckBox
import androidx.viewpager2.widget.ViewPager2
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.m_room.room.share.ShareToMyFriendActivity

class SelectAllClickListener(private val selectAllBox: CheckBox, private val activity: ShareToMyFriendActivity, private val viewPager: ViewPager2) : View.OnClickListener {

    override fun onClick(v: View) {
        // Read before the flip at the end, so the branch follows the state the user clicked on.
        val alreadyChecked = selectAllBox.isChecked
        val tempIndexedFragment = activity.fragments[viewPager.currentItem] as BaseFragment
        when {
            alreadyChecked -> {
                if (tempIndexedFragment is RoomActionCallbacks) {
                    tempIndexedFragment.hideUi()
                }
            }
            else -> {
                if (tempIndexedFragment is RoomActionCallbacks) {
                    tempIndexedFragment.refreshData()
                }
            }
        }
        selectAllBox.isChecked = !alreadyChecked
    }
}
