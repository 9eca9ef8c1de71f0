/*
 * Binds a chat row's avatar and styles its left or right message bubble for the current layout
 * direction. The avatar gets a click handler that may open the user's page. Each bubble method
 * picks a direction-specific default background and marks the optional preview for mirroring. It
 * then hands the preview to the bubble view and colours the text from the preview, or from a
 * fallback colour for that side.
 */
package app.chat.ui

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.helper.GoodsPreviewView
import app.chat.view.isRtlLocale
import app.common.context.AppContextHolder
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.StoreGoodsPreview
import club.dratenia.mgvoice.core.widget.AvatarBoxView

class BubbleBinder {
    fun bindAvatar(user: User, view: AvatarBoxView) {
        view.bindUser(user, 0, 30)

        view.setOnClickListener(
            UserAvatarClickListener(
                user,
                view
            )
        )

    }

    fun bindLeftBubble(
        bubbleView: GoodsPreviewView,
        preview: StoreGoodsPreview?,
        view: TextView?
    ) {
        val isRtl = isRtlLocale()
        bubbleView.setDefaultBg(
            ResourceHelper.getDrawable(if (isRtl) R.drawable.chat_message_bg_left_ar else R.drawable.chat_message_bg_left))
        // The flip flag is set before setBubble so the view receives it already marked; left
        // bubbles flip only under a right-to-left locale.
        preview?.apply { needFlip = isRtlLocale() }
        bubbleView.setBubble(preview)
        // The fallback applies whenever the preview call yields null, which includes a null
        // preview; a null TextView skips colouring entirely.
        view?.setTextColor(preview?.textColor() ?: ContextCompat.getColor(AppContextHolder.appContext, R.color.primaryText))
    }

    fun bindRightBubble(
        bubbleView: GoodsPreviewView,
        preview: StoreGoodsPreview?,
        view: TextView?
    ) {
        val isRtl = isRtlLocale()
        bubbleView.setDefaultBg(
            ResourceHelper.getDrawable(if (isRtl) R.drawable.chat_message_bg_right_ar else R.drawable.chat_message_bg_right))
        // Right bubbles flip only in left-to-right locales, the reverse of bindLeftBubble.
        preview?.apply { needFlip = !isRtlLocale() }
        bubbleView.setBubble(preview)
        view?.setTextColor(
            preview?.textColor()
                ?: ContextCompat.getColor(AppContextHolder.appContext, R.color.common_text_white_color)
        )
    }
}
