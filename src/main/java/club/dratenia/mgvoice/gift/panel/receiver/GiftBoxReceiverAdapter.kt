/*
 * Fills one gift-box receiver row according to which ReceiverEvent subtype the item is. Open and
 * Close differ only in the label string: both show the avatar image over the placeholder
 * background and start a fading image request. Refresh instead blanks the name and binds a null
 * avatar. A null item matches no branch, so the row keeps whatever it showed before.
 */
package club.dratenia.mgvoice.gift.panel.receiver

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.image.StringFormatter
import app.common.context.AppContextHolder
import app.chat.view.showView
import app.binding2.ImagePipelineInitializer

class GiftBoxReceiverAdapter protected constructor() :
    BaseTorririxQuickAdapter<ReceiverEvent, BaseViewHolder>(0) {

    override fun convert(helper: BaseViewHolder, item: ReceiverEvent?) {
        // The avatar view is treated as possibly absent, so every avatar step below is skipped
        // when the row has no such view.
        val avatarView = helper.getView<CommonAvatarView>(R.id.iv_gift_box_sender_avatar)
        when (item) {
            is ReceiverEvent.Open -> {
                helper.setText(
                    R.id.tv_gift_box_sender_name,
                    StringFormatter.format(R.string.room_gift_panel_all_in_online, 0)
                )
                // The placeholder is set as the background, so it stays visible under whatever the
                // request loads into the image.
                avatarView?.avatarImage?.showView()?.run {
                    setBackgroundResource(R.drawable.ic_placeholder_user_avatar)
                    ImagePipelineInitializer.createViewRequest(0, this).apply {
                        fadeEnabled = true
                    }.load()
                }
            }
            is ReceiverEvent.Close -> {
                // Same as the Open branch except for the label string.
                helper.setText(
                    R.id.tv_gift_box_sender_name,
                    StringFormatter.format(R.string.room_gift_panel_all_in_seats, 0)
                )
                avatarView?.avatarImage?.showView()?.run {
                    setBackgroundResource(R.drawable.ic_placeholder_user_avatar)
                    ImagePipelineInitializer.createViewRequest(0, this).apply {
                        fadeEnabled = true
                    }.load()
                }
            }
            is ReceiverEvent.Refresh -> {
                val context = AppContextHolder.context
                // Clearing both the name and the avatar keeps a reused row from still showing the
                // previous sender.
                helper.setText(R.id.tv_gift_box_sender_name, null)
                if (avatarView != null) {
                    avatarView.bindAvatar(null)
                }
            }
        }
    }
}
