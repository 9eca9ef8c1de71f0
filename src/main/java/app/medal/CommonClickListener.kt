/*
 * Click handler whose type selects the meaning of view and data. Type 0 confirms the medal shown
 * on a pager inside DialogChooseMedal. Any other value passes the user of a tapped room message to
 * the provider's callback.
 */
package app.medal

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.room.message.RoomCommonMessageItemProvider
import club.dratenia.mgvoice.m_room.model.message.RoomCommonInfoMessage
import club.dratenia.mgvoice.m_userhome.badge.DialogChooseMedal

class CommonClickListener(val view: Any?, val type: Int, val data: Any) : View
.OnClickListener {

  override fun onClick(v: View) {
    when (type) {
      0 -> {
        val pager = view as ViewPager2?
        val dialog = data as DialogChooseMedal
        if (pager != null) {
          // The pager's current page indexes medals, so both must have the same length. The dialog
          // is dismissed even when pager is null.
          dialog.pageListener?.invoke(dialog.medals!![pager.currentItem])
        }
        dialog.dismiss()
      }
      else -> {
        val message = view as RoomCommonInfoMessage
        val provider = data as RoomCommonMessageItemProvider
        val target = if (message.commonInfo?.user != null) {
          message.commonInfo?.user
        } else {
          return
        }
        // Messages of type 5, and messages without a user, never reach the callback.
        if (message.messageType != 5) {
          provider.callback?.onUserSelected(target!!)
        }
      }
    }
  }
}
