/*
 * Provider for view type 20 that shows a text message from the signed-in user on the right. That
 * user's avatar and chat bubble are bound by a BubbleBinder.
 */
package app.chat.item

import android.view.View
import android.widget.TextView
import app.chat.helper.GoodsPreviewView
import app.chat.ui.BubbleBinder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMOvoContent
import club.dratenia.mgvoice.m_message.ui.IMViewHolder

class OvoInfoFromMeProvider : BaseMessageProvider() {

    /**
     * One instance serves every row of this provider. Inside convert, this.helper means this field
     * and helper means the view holder.
     */
    private val helper = BubbleBinder()

    override fun viewType() = 20

    override fun layout() = R.layout.chat_ovo_info_from_me

    override fun convert(helper: IMViewHolder?, item: IMChatMessage?, position: Int) {
        super.convert(helper, item, position)
        if (item != null) {
            // A non-null item needs a non-null holder here, since helper!! throws otherwise.
            bindTime(helper!!, item)
        }
        val text = helper?.getView<TextView>(R.id.text)

        val type = item?.data
        if (type is IMOvoContent && text != null) {
           text.text=type.content
        }

        val user = UserCenterManager.getUser()
       if(user!=null)
       {
           this.helper.bindAvatar(user, helper?.getView<AvatarBoxView>(R.id.chat_avatar_right)!!)
           val previewPic = user.chatBox?.previewPic
           this.helper.bindRightBubble(helper?.getView<View>(R.id.chat_bubble_layout) as GoodsPreviewView, previewPic, text)

       }
    }
}
