/*
 * Represents a mentioned user inside editable text. getSpannableString builds the name text,
 * colors it and attaches this object as a span over it. isBreak later compares that range with the
 * expected name and drops the color once the text was edited. A separate background highlight span
 * can be generated, stored and removed.
 */
package club.dratenia.mgvoice.core.model

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import app.span.BackgroundSpanHolder
import app.span.LineBreakChecker
import app.text.SafeSpannableBuilder

class AtUserWrapper(
    var user: User,
    private val isRtl: Boolean = false
) : LineBreakChecker, UserDataSpan, BackgroundSpanHolder {
    private var bgSpan: BackgroundColorSpan? = null
    override fun getBgSpan(): BackgroundColorSpan? = bgSpan
    override fun setBgSpan(span: BackgroundColorSpan?) { bgSpan = span }
    /**
     * Set by getSpannableString; isBreak removes it from the text and clears it.
     */
    private var styleSpan: Any? = null

    /**
     * A null name yields an empty string; otherwise the name plus a space is wrapped in
     * directional control characters chosen by isRtl.
     */
    private fun getAtName(atName: String?, isRtl: Boolean): String {
        return atName?.run {
            if (isRtl) {
                "\u202B${this} "
            } else {
                "\u202D\u202A${this} \u202C"
            }
        } ?: ""
    }

    private val displayText get() = getAtName(user.getAtName(0, isRtl), isRtl)

    override fun toString(): String {
        return "\u0001"
    }

    override fun isSameUser(userId: String): Boolean = TextUtils.equals(userId, user.id)

    override fun getUserInfo(viewType: Int): User = User().apply {
        id = user.id
        showId = user.showId
        name = user.name
        avatar = user.avatar
        level = user.level
    }

    /**
     * A deleted character makes the covered text differ from displayText, so this returns true;
     * when the span is not attached, start is -1 and the result stays false.
     */
    override fun isBreak(spannable: Spannable): Boolean {
        var isBroken = false
        val start = spannable.getSpanStart(this)
        val end = spannable.getSpanEnd(this)

        if (start >= 0 && end >= 0) {
            val content = spannable.subSequence(start, end).toString()
            if (content != displayText) {
                isBroken = true
                styleSpan?.run {
                    spannable.removeSpan(this)
                    styleSpan = null
                }
            }
        }
        return isBroken
    }

    fun BackgroundSpanHolder.createStoredBgSpan(): BackgroundColorSpan {
        bgSpan = generateBgSpan()
        return bgSpan!!
    }

    override fun generateBgSpan(): BackgroundColorSpan {
        return BackgroundColorSpan(Color.YELLOW)
    }

    override fun removeBg(text: Spannable) {
        bgSpan?.let { text.removeSpan(it) }
    }

    /**
     * Both spans are exclusive, so text typed at either edge falls outside the mention and isBreak
     * only sees edits inside the name.
     */
    fun getSpannableString(): Spannable {
        styleSpan = ForegroundColorSpan(Color.parseColor("#00FFC8"))
        val spannableString = SpannableString(displayText)
        spannableString.setSpan(styleSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(this, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return SafeSpannableBuilder().append(spannableString)
    }

    companion object
}
