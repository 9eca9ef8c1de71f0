/*
 * Base view for one chat message row. Subclasses supply a layout id and the child views found in
 * it, and the init block inflates that layout into this frame. bindMessage first hides the avatar,
 * status, image and text. It then styles the text bubble for the row's side and layout direction,
 * binds the avatar, and finally shows only the views for the message type. Clicks on the avatar
 * and on an image go to listener objects built from this view.
 */
package club.dratenia.mgvoice.m_message.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import app.common.context.AppContextHolder
import app.chat.handlers2.ChatMessageCallbacks
import app.chat.ui.ChatMessageClickListener
import app.chat.ui.UserChatClickListener
import app.chat.ui.MessageStatesKt
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.BubbleTextView
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMImage
import club.dratenia.mgvoice.m_message.message.IMText
import app.binding2.ImagePipelineInitializer
import app.chat.view.isRtlLocale
import app.common.resource.ResourceHelper
import app.chat.user.UserCache

abstract class UserChatView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = DEFAULT_STYLE_ATTR
) : FrameLayout(context, attrs, 0) {

    /**
     * This is read in init while the superclass is being constructed, so overrides must return a
     * constant instead of a field initialised in the subclass.
     */
    abstract val contentLayoutId: Int

    @JvmField
    var messageClickListener: ChatMessageCallbacks? = null

    abstract val readStateView: ImageView?

    abstract val msgSendStatesView: MessageStatesView?

    abstract val avatarView: AvatarBoxView?

    abstract val contentTextView: BubbleTextView?

    abstract val contentImageView: BaseImageView?

    init {
        LayoutInflater.from(context).inflate(contentLayoutId, this, true)
    }

    fun setMessageClickListener(listener: ChatMessageCallbacks) {
        messageClickListener = listener
    }

    fun bindMessage(message: IMChatMessage, user: User?) {
        // Hiding these first means a message whose type is neither 1 nor 2 shows none of them, not
        // even the avatar.
        avatarView?.visibility = GONE
        msgSendStatesView?.visibility = GONE
        contentImageView?.visibility = GONE
        contentTextView?.visibility = GONE

        // Only the right-hand row updates the send-state view, so that view stays hidden on
        // left-hand rows.
        when (this) {
            is RightUserChatView -> {
                val chatMessageState = message.state
                msgSendStatesView?.let { MessageStatesKt.updateStatusView(it, chatMessageState) }
                val finalTextView = contentTextView
                if (finalTextView != null) {
                    val bgDraw = ResourceHelper.getDrawable(
                            if (finalTextView.isRtlLocale()) {
                                R.drawable.chat_message_bg_right_ar
                            } else {
                                R.drawable.chat_message_bg_right
                            }
                    )
                    finalTextView.setDefaultBg(bgDraw)
                    // On this side the chat box preview is flipped in left-to-right locales, while
                    // the left side below flips it only in right-to-left locales. With no user,
                    // chat box or preview, setBubble receives null.
                    val previewPic = user?.chatBox?.previewPic?.also {
                        it.needFlip = !finalTextView.isRtlLocale()
                    }
                    finalTextView.setBubble(previewPic)
                }
            }
            else -> {
                val finalTextView = contentTextView
                if (finalTextView != null) {
                    val bgDraw = ResourceHelper.getDrawable(
                            if (finalTextView.isRtlLocale()) {
                                R.drawable.chat_message_bg_left_ar
                            } else {
                                R.drawable.chat_message_bg_left
                            }
                    )
                    finalTextView.setDefaultBg(bgDraw)
                    val previewPic = user?.chatBox?.previewPic?.also {
                        it.needFlip = finalTextView.isRtlLocale()
                    }
                    finalTextView.setBubble(previewPic)
                }
            }
        }

        avatarView?.setOnClickListener(UserChatClickListener(user, this))

        avatarView?.let {
            // An IMAvatarBox is bound to the cached user looked up by id, using a null id when
            // user is null. Any other avatar view is bound to the user passed in.
            if (it is IMAvatarBox) {
                it.bindUser(UserCache.getCachedUser(user?.id))
            } else {
                it.bindUser(user)
            }
        }

        when (message.type) {
            1 -> {
                avatarView?.visibility = VISIBLE
                avatarView?.style = "imChatToPerson"

                contentTextView?.visibility = VISIBLE
                val text = message.data
                // If the data is not IMText, the text view is still shown but keeps whatever text
                // it had before.
                if (text is IMText) {
                    contentTextView?.text = text.text
                }
            }

            2 -> {
                avatarView?.visibility = VISIBLE
                contentImageView?.visibility = VISIBLE

                val image = message.data
                if (image is IMImage) {
                    // Cap each side at 400px; a zero size falls back to the default dimension below
                    val maxWidth = 400
                    contentImageView?.let { contentImageView ->
                        contentImageView.layoutParams?.let {
                            // For example, a 1200x300 image gets 400x300, and a 0x500 image gets
                            // 0x400 before the zero width is replaced below.
                            it.width = if (image.width > maxWidth) maxWidth else image.width
                        }
                    }
                    contentImageView?.let { contentImageView ->
                        contentImageView.layoutParams?.let {
                            it.height = if (image.height > maxWidth) maxWidth else image.height
                        }
                    }

                    // The same dimension replaces a zero width and a zero height, so an image with
                    // no known size gets a square of this size.
                    val defaultHeight =
                            AppContextHolder.appContext.resources.getDimensionPixelOffset(R.dimen.qb_px_100)

                    contentImageView?.let { contentImageView ->
                        contentImageView.layoutParams?.let {
                            if (it.width == 0) {
                                contentImageView.layoutParams?.width = defaultHeight
                            }
                        }
                    }

                    contentImageView?.let { contentImageView ->
                        contentImageView.layoutParams?.let {
                            if (it.height == 0) {
                                contentImageView.layoutParams?.height = defaultHeight
                            }
                        }
                    }

                    contentImageView?.let {
                        // A null image URL is passed on as an empty string.
                        ImagePipelineInitializer.createViewUrlRequest(it, image.imageUrl ?: "")
                                .apply {
                                    placeholderResId = R.drawable.ic_chat_message_image_holder
                                    failureScaleType = ImageView.ScaleType.CENTER_CROP
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                    setRadiusDp(10)
                                }.load()
                    }
                    // The image click listener is attached only when the data is IMImage.
                    contentImageView?.setOnClickListener(ChatMessageClickListener(this, message))
                }
            }
        }
    }

    companion object{
        const val DEFAULT_STYLE_ATTR = 0
    }
}
