/*
 * Provider for view type 19, the mirror of OvoInfoFromMeProvider. The sender comes from UserCache
 * by contactId and binds to the left avatar and bubble.
 */
package app.chat.item

import android.view.View
import android.widget.TextView
import app.chat.helper.GoodsPreviewView
import app.chat.ui.BubbleBinder
import app.chat.user.UserCache
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMOvoContent
import club.dratenia.mgvoice.m_message.ui.IMViewHolder

class OvoInfoToMeProvider : BaseMessageProvider() {

    private val helper = BubbleBinder()

    override fun viewType() = 19

    override fun layout() = R.layout.chat_ovo_info_to_me

    override fun convert(helper: IMViewHolder?, item: IMChatMessage?, position: Int) {
        super.convert(helper, item, position)
        if (item != null) {
            bindTime(helper!!, item)
        }
        val text = helper?.getView<TextView>(R.id.text)

        val type = item?.data
        if (type is IMOvoContent && text != null) {
            text.text=type.content
        }
        // Without a cached user the avatar and bubble are not rebound, though the message text is
        // still set above.
        val user = UserCache.getCachedUser(item?.contactId)
        if(user!=null)
        {
            this.helper.bindAvatar(user, helper?.getView<AvatarBoxView>(R.id.chat_avatar_left)!!)
            val previewPic = user.chatBox?.previewPic
            // The bubble view must be a GoodsPreviewView, and previewPic is null when the user has
            // no chatBox.
            this.helper.bindLeftBubble(helper!!.getView<View>(R.id.chat_bubble_layout) as GoodsPreviewView, previewPic, text)
        }
    }
}
