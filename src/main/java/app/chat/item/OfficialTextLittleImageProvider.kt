/*
 * Provider for view type 5, an official message with a small rounded picture, text and one
 * right-hand button. FromMeProvider reuses the same binding with view type 51 and its own layout.
 * convert is final, so subclasses change only the view type and layout. Avatar clicks go to
 * ProviderClickListener with type 0, which casts this provider back to
 * OfficialTextLittleImageProvider to get its context.
 */
package app.chat.item

import android.widget.ImageView
import android.widget.TextView
import app.binding2.ImagePipelineInitializer
import app.chat.user.UserCache
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMOfficialTextLittleImage
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import club.dratenia.mgvoice.m_message.ui.widget.IMAvatarBox

open class OfficialTextLittleImageProvider : BaseMessageProvider() {

    override fun viewType() = 5

    override fun layout() = R.layout.official_text_little_image_layout

    final override fun convert(helper: IMViewHolder?, item: IMChatMessage?, position: Int) {
        super.convert(helper, item, position)
        if (helper == null || item == null) {
            return
        }
        val textView = helper.getView<TextView>(R.id.tv_text)
        val img = helper.getView<BaseImageView>(R.id.little_image)

        val avatarBox = helper.getView<IMAvatarBox>(R.id.chat_avatar_left)
        // Messages sent by the current user show the signed-in user, others the cached contact.
        // With no user the avatar is not rebound and any earlier click listener is cleared.
        val user = if (item.isFromMe) {
            UserCenterManager.getUser()
        } else {
            UserCache.getCachedUser(item.contactId)
        }
        if (user != null) {
            avatarBox.style = "imChatToPerson"
            avatarBox.bindUser(user)
            avatarBox.setOnClickListener(ProviderClickListener(0, user, this))
        } else {
            avatarBox.setOnClickListener(null)
        }
        val data = item.data
        if (data is IMOfficialTextLittleImage) {
            // A missing picture or content becomes an empty string, so the image request and text
            // binding still run.
            val imageUrl = data.pic?.imageUrl ?: ""
            val request = ImagePipelineInitializer.createViewUrlRequest(img, imageUrl)
            request.failureScaleType = ImageView.ScaleType.CENTER_CROP
            request.setRadiusDp(10)
            request.load()
            textView.text = data.content ?: ""
            // Time and buttons are bound only for an IMOfficialTextLittleImage payload. Other
            // payloads leave those views as the recycled row had them.
            bindTime(helper, item)
            bindButtons(helper, null, data.deeplink, data.reportPushId)
        }
    }

    class FromMeProvider : OfficialTextLittleImageProvider() {
        override fun viewType() = 51

        override fun layout() = R.layout.official_text_from_me_little_image_layout
    }
}
