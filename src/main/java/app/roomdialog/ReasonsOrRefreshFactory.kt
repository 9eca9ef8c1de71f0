/*
 * Serves two unrelated callers through one invoke chosen by sourceType. Type 0 returns the six
 * ban-reason SelectedBeans for a LimitUserEditDialog, with request codes 0 to 5. Every other type
 * runs a side effect on a LuckyGiftReturnCoinsView and returns Unit, so callers must know which
 * kind of result to expect.
 */
package app.roomdialog

import android.view.View
import app.chat.view.setInvisible
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.m_room.gift.lucky.LuckyGiftReturnCoinsView
import club.dratenia.mgvoice.m_room.model.BanRoomText
import club.dratenia.mgvoice.m_room.room.super_admin.LimitUserEditDialog

/**
 * Type 0 builds the ban reason list of a [LimitUserEditDialog];
 * any other type hides the times view of a [LuckyGiftReturnCoinsView] and resets it
 * when none of its other views is visible.
 */
class ReasonsOrRefreshFactory(val receiver: Any, val sourceType: Int) : () -> Any {

    override fun invoke(): Any {
        return when (sourceType) {
            0 -> {
                val dialog = receiver as LimitUserEditDialog
                // Same reason codes and resource strings as the room-limit list, so both dialogs
                // offer identical reasons.
                val b1 = SelectedBean(BanRoomText(0, dialog.getString(R.string.ban_reason_ad)))
                val b2 = SelectedBean(BanRoomText(1, dialog.getString(R.string.ban_reason_porn)))
                val b3 = SelectedBean(BanRoomText(2, dialog.getString(R.string.ban_reason_abuse)))
                val b4 = SelectedBean(BanRoomText(3, dialog.getString(R.string.ban_reason_politics)))
                val b5 = SelectedBean(BanRoomText(4, dialog.getString(R.string.ban_reason_invisible)))
                val b6 = SelectedBean(BanRoomText(5, dialog.getString(R.string.ban_reason_other)))
                arrayListOf(b1, b2, b3, b4, b5, b6)
            }
            else -> {
                val view = receiver as LuckyGiftReturnCoinsView
                // The times view is always hidden, even when the reset below is skipped.
                view.timesView?.setInvisible()
                // Reset happens only when neither the result view nor the bonus view is visible; a
                // missing view counts as not visible.
                if ((view.resultView?.visibility != View.VISIBLE) && (view.bonusView?.visibility != View.VISIBLE)) {
                    view.resetTimes()
                }
                // Returned so both branches yield a value for the Any result.
                Unit
            }
        }
    }

}
