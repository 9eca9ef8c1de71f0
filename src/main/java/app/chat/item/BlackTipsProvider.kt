/*
 * Provider for view type 7, which shows an unblock label under a message and hands clicks on it to
 * UnblackClickListener.
 */
package app.chat.item

import android.view.View
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.ui.IMViewHolder

class BlackTipsProvider : BaseMessageProvider() {

    override fun viewType() = 7

    override fun layout() = R.layout.black_tips_text_layout

    override fun convert(helper: IMViewHolder?, item: IMChatMessage?, position: Int) {
        // The label and listener are set only when both holder and item are non-null, after the
        // base class has rebound the holder.
        super.convert(helper, item, position)
        if (helper != null && item != null) {
            val viewRef = helper.getView<View>(R.id.container_info_below_msg)
            val text = helper.getView<TextView>(R.id.info_below_msg_text_operate)
            text.text = viewRef.resources.getString(R.string.im_unblack_user)
            text.setOnClickListener(UnblackClickListener(viewRef, helper, item))
        }
    }
}
