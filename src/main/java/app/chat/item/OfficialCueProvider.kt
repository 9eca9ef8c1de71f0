/*
 * Binds an official notice row with its time, sender avatar, title, content and buttons. The
 * avatar takes the "imChatToPerson" style and observes the sender only when UserCache holds that
 * contactId. Title, content and buttons are set only when the payload is an IMOfficialCue. In that
 * case bindButtons gets the cue's deeplink and reportPushId, with null as its second argument.
 */
package app.chat.item

import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMOfficialCue
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import club.dratenia.mgvoice.m_message.ui.widget.IMAvatarBox
import app.chat.user.UserCache

class OfficialCueProvider : BaseMessageProvider() {
    override fun layout(): Int {
        return R.layout.official_cue_layout
    }

    override fun viewType(): Int {
        return 18
    }

    override fun convert(helper: IMViewHolder?, data: IMChatMessage?, position: Int) {
        super.convert(helper, data, position)
        if (helper != null && data != null) {
            val title = helper.getView<TextView>(R.id.tv_text)
            val content = helper.getView<TextView>(R.id.tv_content)
            val icon = helper.getView<IMAvatarBox>(R.id.chat_avatar_left)

            bindTime(helper, data)

            val from = UserCache.getCachedUser(data.contactId)
            from?.let {
                icon.style = "imChatToPerson"
                icon.observeUser(from)
            }

            // A missing or different payload leaves the title, content and buttons exactly as they
            // were.
            data.data?.let {
                if (it is IMOfficialCue) {
                    title.text = it.title
                    content.text = it.content
                    bindButtons(helper, null, it.deeplink, it.reportPushId)
                }
            }
        }
    }

}
