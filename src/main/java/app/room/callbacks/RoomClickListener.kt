/*
 * Click listener with two behaviours, chosen by type. Type 0 treats target as a
 * GuideFollowUserLayout and closes its prompt, and other values treat it as a RoomMatchActivity
 * and run its back handling. If target does not match type, the cast throws.
 */
package app.room.callbacks

import android.view.KeyEvent
import android.view.View
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.match.RoomMatchActivity
import club.dratenia.mgvoice.m_room.model.GuideFollowUserInfo
import club.dratenia.mgvoice.m_room.model.RebateInfo
import club.dratenia.mgvoice.m_room.widget.GuideFollowUserLayout

/**
 * type 参数区分不同的回调场景。
 */
class RoomClickListener(
    val target: KeyEvent.Callback,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // GuideFollowUserLayout 的 onClick 逻辑
                val layout = target as GuideFollowUserLayout
                // The queued items are dropped along with the visible one.
                layout.pendingQueue.clear()
                layout.slideOut(500L, false, true)
                val current = layout.currentItem
                // With no current item, no listener is told and no event is sent.
                if (current != null) {
                    if (current is RebateInfo) {
                        // A rebate item only notifies the listener and sends no stat event.
                        layout.guideFollowUserListener?.onRebateDismissed(current)
                    } else if (current is GuideFollowUserInfo) {
                        // The id falls back to "" when the user or its id is null.
                        layout.guideFollowUserListener?.onUserClicked((current as GuideFollowUserInfo).user?.id ?: "")
                        val entranceKV = "torririx_closePrompt"
                        val entranceValue = "N"
                        val isAutoPair = Pair("torririx_isAuto_var", entranceValue)
                        // Inside this branch current is a GuideFollowUserInfo, so gift_opt alone
                        // decides typeStr. "sendGift" gives "sendGiftFollowPopup", and any other
                        // value, null included, gives "receivedGiftFollowPopup".
                        val typeStr = if (current is RebateInfo) {
                            "giftFeedbackPopup"
                        } else if (current is GuideFollowUserInfo) {
                            if ((current as GuideFollowUserInfo).gift_opt == "sendGift") "sendGiftFollowPopup"
                            else "receivedGiftFollowPopup"
                        } else "unknown"
                        // The close is reported with torririx_isAuto_var set to "N".
                        val params = hashMapOf<String, Any>(isAutoPair, Pair("torririx_operateType_var", typeStr))
                        SalamStatManager.getInstance().statEvent(entranceKV, params)
                    }
                }
            }
            else -> {
                // RoomMatchActivity 的返回逻辑
                val activity = target as RoomMatchActivity
                // Passes the click to the activity's own back handling.
                activity.onBackPressed()
            }
        }
    }
}
