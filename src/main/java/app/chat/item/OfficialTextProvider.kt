/*
 * Provider for view type 4 that binds official text messages in two payload shapes, both with
 * time, cached avatar and text. IMOfficialText can show two buttons through bindButtons.
 * IMOfficialText2 takes its text from localText and shows at most the right button, handled by
 * MultiLangButtonClickListener. OfficialTextAltProvider uses the same layout and binding under
 * view type 12.
 */
package app.chat.item

import android.view.View
import android.widget.TextView
import app.chat.user.UserCache
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMOfficialText
import club.dratenia.mgvoice.m_message.message.IMOfficialText2
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import club.dratenia.mgvoice.m_message.ui.widget.IMAvatarBox

open class OfficialTextProvider : BaseMessageProvider() {

    override fun viewType() = 4

    override fun layout() = R.layout.official_text_layout

    final override fun convert(helper: IMViewHolder?, item: IMChatMessage?, position: Int) {
        super.convert(helper, item, position)
        if (helper == null || item == null) {
            return
        }

        val textView = helper.getView<TextView>(R.id.tv_text)
        val data = item.data
        // A payload of any other type leaves text, time, avatar and buttons as the recycled row
        // had them.
        if (data is IMOfficialText) {
            textView.text = data.content
            val avatarBox = helper.getView<IMAvatarBox>(R.id.chat_avatar_left)
            bindTime(helper, item)
            // A user missing from the cache leaves the avatar unchanged.
            if (UserCache.getCachedUser(item.contactId) != null) {
                avatarBox.style = "imChatToPerson"
                avatarBox.bindUser(UserCache.getCachedUser(item.contactId))
            }

            bindButtons(helper, data.deepLinkLeft, data.deepLinkRight, data.reportPushId)
        } else if (data is IMOfficialText2) {

            textView.text = data.content?.localText
            val avatarBox = helper.getView<IMAvatarBox>(R.id.chat_avatar_left)
            bindTime(helper, item)
            val user = UserCache.getCachedUser(item.contactId)
            if (user != null) {
                avatarBox.style = "imChatToPerson"
                avatarBox.bindUser(user)
            }

            val btn = data.btn
            val cancelView = helper.getView<TextView>(R.id.cancal_left)
            val sureView = helper.getView<TextView>(R.id.sure_right)
            // This branch hides both buttons itself instead of calling bindButtons. The left
            // button stays hidden, and the right one shows only for a btn with a non-empty
            // deepLink, labelled with desc.localText.
            cancelView.visibility = View.GONE
            sureView.visibility = View.GONE
            if (btn != null && !btn.deepLink.isNullOrEmpty()) {
                sureView.visibility = View.VISIBLE
                sureView.text = btn.desc?.localText
                sureView.setOnClickListener(MultiLangButtonClickListener(btn, this))
            }

        }
    }

    class OfficialTextAltProvider : OfficialTextProvider() {

        override fun viewType() = 12

        override fun layout() = R.layout.official_text_layout
    }

}
