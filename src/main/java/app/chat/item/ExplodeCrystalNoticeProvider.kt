/*
 * Renders an exploded-crystal notice as an official-text row. The base binding runs first. The
 * notice content and time are then bound, and the left avatar is bound when the contact is cached.
 * The one visible right button opens the notice through ExplodeCrystalClickListener.
 */
package app.chat.item

import android.view.View
import android.widget.TextView
import app.chat.user.UserCache
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMExplodeCrystalNotice
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import club.dratenia.mgvoice.m_message.ui.widget.IMAvatarBox

class ExplodeCrystalNoticeProvider : BaseMessageProvider() {
    override fun layout(): Int {
        return R.layout.official_text_layout
    }

    override fun viewType(): Int {
        return 33
    }

    override fun convert(holder: IMViewHolder?, item: IMChatMessage?, position: Int) {
        super.convert(holder, item, position)

        // Base binding has already run by this point, so a null holder or message leaves the row
        // exactly as the base class set it.
        if (holder == null || item == null) return
        val officialText = holder.getView<TextView>(R.id.tv_text)

        // Rows whose data is not an IMExplodeCrystalNotice keep whatever text, avatar and button
        // state the recycled view last held.
        item.data?.let { data ->
            if (data is IMExplodeCrystalNotice) {
                officialText.text = data.content
                val chat_avatar_left = holder.getView<IMAvatarBox>(R.id.chat_avatar_left)
                bindTime(holder, item)
                // When the contact is not cached, the avatar keeps whichever user it showed
                // before.
                if (null != UserCache.getCachedUser(item.contactId)) {
                    chat_avatar_left.style = "imChatToPerson"
                    chat_avatar_left.bindUser(UserCache.getCachedUser(item.contactId))
                }

                val cancalLeft = holder.getView<TextView>(R.id.cancal_left)
                // The shared layout has a left and a right button; only the right one is shown
                // here, relabelled with the view-now string.
                cancalLeft.visibility = View.GONE
                val sureRight = holder.getView<TextView>(R.id.sure_right)
                sureRight.visibility = View.VISIBLE
                sureRight.text = ResourceHelper.getString(R.string.view_now)
                sureRight.setOnClickListener(ExplodeCrystalClickListener(holder, data))


            }
        }

    }
}
