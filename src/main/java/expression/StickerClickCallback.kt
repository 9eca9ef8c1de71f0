/*
 * Handles a tap on an item in the sticker grid. The item is looked up in the adapter by the tapped
 * position. Expressions pass a noble-level gate and are then either sent or reset, depending on
 * their status. Mini games are recorded and started. Stealth users never send. In a RoomActivity,
 * both kinds go through runAfterEmojiCheck instead of being sent directly.
 */
package expression

import app.room.admin.StealthChecker
import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.game.MiniGameModel
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.expression.panel.ExpressionBoxAdapter
import club.dratenia.mgvoice.m_room.room.expression.panel.ExpressionStickerBottomSheetDialogFragment
import club.dratenia.mgvoice.m_room.room.expression.panel.ExpressionStickerGridPageFragment
import app.common.AdapterItemInfo
import app.expression.ExpressionManager
import app.room.minigame.MiniGameHistory

class StickerClickCallback(val adapter: ExpressionBoxAdapter, val fragment: ExpressionStickerBottomSheetDialogFragment) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // p1 must be an AdapterItemInfo, or the cast throws.
        val info = p1 as AdapterItemInfo
        // Stale positions are ignored. For example, with 5 items, position 5 returns without doing
        // anything.
        if (info.position !in 0 until adapter.data.size) return

        when (val data = adapter.data[info.position]) {
            is ExpressionResData -> {
                val nobleTag = data.noble_data
                /**
                 * 用户不属于贵族才走下一步的
                 */
                if (nobleTag != null && nobleTag.isNotEmpty() && UserCenterManager.getUser()?.isLowerThanThis(nobleTag.noble_level) == true) {
                    (fragment.activity as? RoomActivity)?.showNobilityLimitPopup(nobleTag)
                    // Returns even when the host is not a RoomActivity, so a blocked item is never
                    // sent.
                    return
                }

                ExpressionManager.isDownloaded(data)
                // Only statuses 3 and 2 act; any other status makes the tap do nothing.
                when (data.status) {
                    3 -> {
                        if (!StealthChecker.isStealthUser(fragment.activity)) {
                            if (fragment.activity is RoomActivity) {
                                (fragment.activity as RoomActivity).runAfterEmojiCheck(ExpressionSendAction(fragment, data))
                                // The return skips the direct send below, so the expression goes
                                // out only through the deferred action.
                                return
                            }
                            fragment.sendExpression(fragment.roomId, data)
                        }
                    }
                    2 -> {
                        // After the reset, every grid page currently attached to the sheet is
                        // redrawn, not just the adapter that was tapped.
                        data.init()
                        fragment.childFragmentManager.fragments.forEach {
                            (it as? ExpressionStickerGridPageFragment)?.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
            is MiniGameModel -> {
                // History is recorded before the stealth check, so taps by stealth users are
                // recorded too.
                MiniGameHistory.recordGameType(data)
                if (!StealthChecker.isStealthUser(fragment.activity)) {
                    if (fragment.activity is RoomActivity) {
                        (fragment.activity as RoomActivity).runAfterEmojiCheck(MiniGameSendAction(fragment, data))
                        return
                    }
                    fragment.startMiniGame(data)
                }
            }
        }
    }
}
