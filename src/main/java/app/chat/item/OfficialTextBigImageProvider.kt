/*
 * Provider for view type 6, an official message with a large rounded picture, a title, body text
 * and one right-hand button. It binds the time and the cached sender avatar first. It fills the
 * content only when the payload is an IMOfficialTextBigImage; other payloads leave the picture,
 * texts and button as the recycled row had them.
 */
package app.chat.item

import android.widget.ImageView
import android.widget.TextView
import app.binding2.ImagePipelineInitializer
import app.chat.user.UserCache
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMOfficialTextBigImage
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import club.dratenia.mgvoice.m_message.ui.widget.IMAvatarBox

class OfficialTextBigImageProvider : BaseMessageProvider() {
    override fun viewType() = 6

    override fun layout() = R.layout.official_text_big_image_layout

    override fun convert(helper: IMViewHolder?, item: IMChatMessage?, position: Int) {
        super.convert(helper, item, position)
        if (helper == null || item == null) {
            return
        }
        val textView = helper.getView<TextView>(R.id.tv_text)
        val content = helper.getView<TextView>(R.id.tv_content)
        val img = helper.getView<BaseImageView>(R.id.bg_image)

        val avatarBox = helper.getView<IMAvatarBox>(R.id.chat_avatar_left)
        bindTime(helper, item)
        val user = UserCache.getCachedUser(item.contactId)
        // With no cached user the avatar keeps whatever it showed before.
        if (user != null) {
            avatarBox.style = "imChatToPerson"
            avatarBox.bindUser(user)
        }
        val data = item.data
        if (data is IMOfficialTextBigImage) {
            // The image gets 20 dp corners and uses CENTER_CROP scaling if loading fails.
            val request = ImagePipelineInitializer.createViewUrlRequest(img, data.pic.imageUrl)
            request.failureScaleType = ImageView.ScaleType.CENTER_CROP
            request.setRadiusDp(20)
            request.load()
            textView.text = data.title
            content.text = data.content
            // A null left bean keeps the left button hidden, so only data.deeplink can show a
            // button.
            bindButtons(helper, null, data.deeplink, data.reportPushId)
        }
    }

}
