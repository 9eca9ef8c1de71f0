/*
 * Binds a rank-reward template message into the official text layout. It shows the content text,
 * the time and the sender's avatar when cached. A single right-hand button opens the reward dialog
 * through RankRewardClickListener.
 */
package app.chat.item

import android.view.View
import android.widget.TextView
import app.chat.user.UserCache
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMTemplateActivityRankReward
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import club.dratenia.mgvoice.m_message.ui.widget.IMAvatarBox

 class TemplateRankRewardProvider : BaseMessageProvider() {

     override fun viewType(): Int {
         return 34
     }

     override fun layout(): Int {
         return R.layout.official_text_layout
     }

     override fun convert(holder: IMViewHolder?, item: IMChatMessage?, position: Int) {
         super.convert(holder, item, position)
         if (null == holder || null == item) {
             return
         }
         val textView = holder.getView<TextView>(R.id.tv_text)
         val data = item.data
         // Payloads of any other type leave every view in this layout untouched.
         if (data is IMTemplateActivityRankReward) {
             textView.text = data.content
             val imAvatar = holder.getView<IMAvatarBox>(R.id.chat_avatar_left)
             bindTime(holder, item)
             val fromUser = UserCache.getCachedUser(item.contactId)
             if (null != fromUser) {
                 // The avatar style and user are set only when the contact is in the cache.
                 imAvatar.style = "imChatToPerson"
                 imAvatar.bindUser(UserCache.getCachedUser(item.contactId))
             }
             // The shared layout has two buttons: this message hides the left one and turns the
             // right one into a view-now button that opens the reward dialog.
             holder.getView<TextView>(R.id.cancal_left).visibility = View.GONE
             holder.getView<TextView>(R.id.sure_right).apply {
                 visibility = View.VISIBLE
                 text = ResourceHelper.getString(R.string.view_now)
                 setOnClickListener(RankRewardClickListener(holder, data))
             }
         }
     }
}
