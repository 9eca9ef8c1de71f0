/*
 * Base for chat list item providers. convert rebinds a reused view holder to the message it now
 * shows, and subclasses call it first. The shared helpers then fill the action buttons and the
 * time label. Subclasses supply viewType and layout and read their views from the holder by id.
 */
package app.chat.item

import android.view.View
import android.widget.TextView
import app.chat.view.formatMessageTime
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMDeepLinkBean
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

abstract class BaseMessageProvider : BaseItemProvider<IMChatMessage, IMViewHolder>() {

    /**
     * When a recycled holder moves to a different message (compared with equals), its observer is
     * removed from the old message before it observes the new one. This keeps the holder from
     * staying registered on a message it no longer shows.
     */
    override fun convert(helper: IMViewHolder?, item: IMChatMessage?, position: Int) {
        helper?.apply {
            create()
            if (message != null && message!! != item) {
                message?.removeObserver(this)
            }
            item?.observe(this, this)
            message = item
        }
    }

    fun bindButtons(helper: IMViewHolder, deeplinkLeft: IMDeepLinkBean?, deeplinkRight: IMDeepLinkBean?, pushId: String?) {
        val cancelView = helper.getView<TextView>(R.id.cancal_left)
        val sureView = helper.getView<TextView>(R.id.sure_right)
        // Both buttons start hidden so a recycled row never keeps a button from its previous
        // message. Each button is shown only when its bean is non-null and has a non-empty
        // deepLink.
        cancelView.visibility = View.GONE
        sureView.visibility = View.GONE
        if (deeplinkLeft != null && !deeplinkLeft.deepLink.isNullOrEmpty()) {
            cancelView.visibility = View.VISIBLE
            cancelView.text = deeplinkLeft.btnDesc
            cancelView.setOnClickListener(DeepLinkPushClickListener(this, pushId, deeplinkLeft))
        }

        if (deeplinkRight != null && !deeplinkRight.deepLink.isNullOrEmpty()) {
            sureView.visibility = View.VISIBLE
            sureView.text = deeplinkRight.btnDesc
            sureView.setOnClickListener(DeepLinkClickListener(this, pushId, deeplinkRight))
        }

    }

    companion object {
        @JvmStatic
        fun bindTime(helper: IMViewHolder, baseMessage: IMBaseMessage) {
            // baseMessage must be an IMChatMessage or this cast throws. A timeMs of 0 or below
            // always hides the label.
            val chatMessage = baseMessage as IMChatMessage
            val shouldShowTime = checkShowTime(helper, baseMessage)
            val timeView = helper.getView<TextView>(R.id.chat_time_id)
            timeView.visibility = View.GONE
            if (chatMessage.timeMs > 0 && shouldShowTime) {
                timeView.visibility = View.VISIBLE
                timeView.text = formatMessageTime(chatMessage.timeMs)
            }
        }

        /**
         * The last row always shows its time. Otherwise the time shows only when this message's
         * timeMs exceeds the next row's by more than 300000. For example, 1,000,000 against
         * 600,000 gives 400,000, so the time shows. A missing adapter, a layoutPosition of -1 or a
         * next row that is not an IMChatMessage gives false.
         */
        private fun checkShowTime(helper: IMViewHolder, baseMessage: IMBaseMessage): Boolean {
            val adapter = helper.getAdapter2() ?: return false
            val currentPosition = helper.adapterPosition
            if (currentPosition == adapter.itemCount - 1) {
                return true
            }
            var shouldShowTime = false
            if (helper.layoutPosition != -1 && helper.layoutPosition + 1 >= 0 && helper.layoutPosition + 1 < adapter.itemCount) {
                val nextItem = adapter.data[helper.layoutPosition + 1]
                if (baseMessage is IMChatMessage && nextItem is IMChatMessage) {
                    shouldShowTime = baseMessage.timeMs - nextItem.timeMs > 300_000 // Time difference is greater than 5 minutes.
                }
            }

            return shouldShowTime
        }
    }

}
