/*
 * Builds and shows a confirmation dialog after the user picks how many of a mic item to buy or
 * renew. Calling it with a count works out the total price, picks the renew or the purchase
 * message, and shows a multi-line ConfirmDialog. It then passes the activity, the item and the
 * count to MikeRemoveConfirmListener, which handles the user's answer.
 */
package club.dratenia.mgvoice.m_room.room.settings

import app.roomlock.BundleUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.model.RoomMikeListItemBean

class RoomMicCountConfirm(
    val activity: RoomMicCountActivity,
    val mikeItem: RoomMikeListItemBean,
    val renew: Boolean
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // The %,d pattern groups digits with the default locale's separator. For example, price
        // 1200 and count 3 give 3600, which shows as "3,600" in English locales.
        val subTitle = String.format(
            "%,d",
            mikeItem.price * count
        )
        // The same three format arguments go to both string resources: the formatted total, the
        // title (empty when null) and the count.
        val confirmTip = activity.getString(
            if (renew) R.string.room_mic_confirm_renew else R.string.room_mic_confirm_purchase,
            subTitle, mikeItem.title ?: "", count
        )
        ConfirmDialog().apply {
            arguments = BundleUtils.createBundle("title", null, "message", confirmTip).apply {
                putBoolean("more_lines", true)
                putBoolean("multi_text", false)
            }
            cancelText = this@RoomMicCountConfirm.activity.getString(R.string.common_cancel)
            okText = this@RoomMicCountConfirm.activity.getString(R.string.common_ok)
            listener = MikeRemoveConfirmListener(this@RoomMicCountConfirm.activity, mikeItem, count)
            show(this@RoomMicCountConfirm.activity)
        }
    }
}
