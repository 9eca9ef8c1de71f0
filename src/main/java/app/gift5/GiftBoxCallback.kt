/*
 * Implements a single-argument function that serves two call sites, chosen by callbackType. With
 * 0, the caller must be an IMGiftBoxV2 and the argument a GiftResBean, and the result is whether
 * the "im" channel reports that gift's ID as available. Any other value treats the caller as a
 * FamilyNotificationsActivity and the argument as a CustomHttpException, and returns Unit. A
 * caller or argument of the wrong type for the chosen branch throws a ClassCastException.
 */
package app.gift5

import android.view.KeyEvent
import app.common.resource.ResourceHelper
import app.gift2.resolveChannel
import app.roomlock.BundleUtils
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.family.notifications.FamilyNotificationsActivity
import club.dratenia.mgvoice.m_message.gift.panel_v2.box.IMGiftBoxV2

/**
 * 礼物面板回调：lambda arity=1.
 * 按 callbackType 分发 (礼物可用性判断, 请求错误处理).
 */
class GiftBoxCallback(val callsite: KeyEvent.Callback, val callbackType: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (callbackType) {
            0 -> {
                // IMGiftBoxV2: 礼物可用性过滤回调
                callsite as IMGiftBoxV2
                val gift = p1 as GiftResBean
                val channel = resolveChannel("im")
                channel.isGiftAvailableById(gift.id)
            }
            else -> {
                // FamilyNotificationsActivity: 请求错误回调，错误码 9607 时弹出提示框
                val self = callsite as FamilyNotificationsActivity
                val error = p1 as CustomHttpException
                val errCode = error.code
                // Only error code 9607 opens a ConfirmDialog, with the tips string as its title,
                // the exception's localized message as its text, more_lines set and no cancel
                // button.
                if (errCode != null && errCode == 9607) {
                    val title = ResourceHelper.getString(club.dratenia.mgvoice.R.string.tips)
                    val message = error.localizedMessage
                    val dialog = ConfirmDialog()
                    val args = BundleUtils.createBundle("title", title, "message", message)
                    args.putBoolean("more_lines", true)
                    dialog.setArguments(args)
                    dialog.showCancel = false
                    dialog.show(self)
                }
                // The stack trace is printed for every error, whether or not a dialog was shown.
                error.printStackTrace()
                Unit
            }
        }
    }
}
