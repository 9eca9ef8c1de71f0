/*
 * Provides the common base for gift senders: it holds the host activity, room controller, gift
 * category and origin tag for subclasses, and a shared static error handler. Subclasses implement
 * sendGift. On failure, handleSendError either opens a recharge confirmation dialog or logs the
 * message, then reports the outcome when a gift is present.
 */
package gift.send

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.gift8.GiftStatsReporter
import app.lifecycle.ForegroundTracker
import logging.Logger
import app.room.contract.RoomController
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.billing.RechargeConfirmDialog
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem

abstract class BaseGiftSender(
    @JvmField var fragment: FragmentActivity?,
    @JvmField var roomManager: RoomController?,
    @JvmField var category: GiftCategoryItem,
    @JvmField var giftFrom: String
) {
    /**
     * Implementations receive the room controller explicitly as rManager, which can differ from
     * the nullable roomManager field.
     */
    abstract fun sendGift(gift: GiftResBean?, rangeType: Int, users: List<User>, sendCount: Int, rManager: RoomController)

    companion object {
        @JvmStatic
        fun handleSendError(gift: GiftResBean?, code: Int, errMsg: String?, category: GiftCategoryItem?, rangeType: Int) {
            // Only code -1003 leads to the dialog, and only when the foreground activity is a
            // FragmentActivity; otherwise nothing is shown. The dialog gets an empty Bundle as its
            // arguments.
            if(code == -1003) {
                // 弹出充值对话框
                val currentActivity = ForegroundTracker.getInstance().getCurrentActivity()
                if(currentActivity is FragmentActivity) {
                    val dialog: RechargeConfirmDialog = RechargeConfirmDialog()
                    val bundle: Bundle = Bundle()
                    dialog.setArguments(bundle)
                    dialog.show(currentActivity)
                }
            } else {
                // 其他错误
                Logger.log(errMsg)
            }

            // 统计上报
            if(gift != null) {
                // Reporting runs for every code, including -1003, but is skipped when gift is
                // null.
                GiftStatsReporter.reportSendGift(gift, code, category, rangeType)
            }
        }
    }
}
