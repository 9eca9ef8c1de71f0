/*
 * Models a system chat message of IM type 5 whose text can carry tappable ranges.
 * getTextWithDeeplink overlays each button's range on the content as a colored clickable span, and
 * a tap on that span sends the button's deeplink to ARouter. The unread and session checks read
 * the isIncrUnread and isCreateSession flags inherited from IMData. equals and hashCode compare
 * the buttons array by its contents.
 */
package club.dratenia.mgvoice.core.model.message

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View

import androidx.annotation.Keep

import app.common.span.ColoredClickableSpan
import android.net.Uri
import club.dratenia.mgvoice.R

import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.annotations.SerializedName

import com.blankj.utilcode.util.ColorUtils

/**
 * 系统消息
 */
@Keep
data class IMSysContent(
    @SerializedName("content")
    var content: String?,

    @SerializedName("buttons")
    var buttons: Array<IMSysButton>?
) : IMData(5) {

    /**
     * 将内容转换成Spannable，包含有Deeplink
     */
    fun getTextWithDeeplink(): CharSequence {
        // Null or empty content returns an empty string, so any buttons are ignored.
        if (content.isNullOrEmpty()) {
            return ""
        }
        if (buttons.isNullOrEmpty()) {
            return content ?: ""
        }
        val spannable = SpannableStringBuilder(content)
        // An invalid button range, such as indexEnd past the content length, makes setSpan throw.
        // The exception is recorded, and the spans already set stay in the returned text.
        try {
            buttons?.forEach {
                val colorClickableSpan =
                    object : ColoredClickableSpan(it.parseColor ?: ColorUtils.getColor(R.color.colorAccent)) {
                        override fun onClick(widget: View) {
                            // A button without a deeplink is not navigable.
                            it.deeplink?.let { deeplink ->
                                Uri.parse(deeplink)?.let { it1 ->
                                    ARouter.getInstance().build(it1).navigation()
                                }
                            }
                        }
                    }
                spannable.setSpan(
                    colorClickableSpan,
                    it.indexStart,
                    it.indexEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
        return spannable
    }

    /**
     * 增加消息未读数
     */
    override fun needAddUnreadNum(): Boolean {
        return isIncrUnread == 1
    }

    /**
     * 是否需要创建会话
     */
    override fun needCreateSession(): Boolean {
        return isCreateSession == 1
    }

    /**
     * 是否需要创建会话并且增加未读数
     */
    override fun needCreateSessionAndUnread(): Boolean {
        // Both flags must equal 1.
        return needCreateSession() && needAddUnreadNum()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IMSysContent

        if (content != other.content) return false
        // Arrays need contentEquals because plain equality on arrays compares references.
        if (buttons != null) {
            if (other.buttons == null) return false
            if (!buttons.contentEquals(other.buttons)) return false
        } else if (other.buttons != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + (buttons?.contentHashCode() ?: 0)
        return result
    }
}
