/*
 * Holds a server message's text, a color string and optional buttons, and builds the text to show
 * from them. getTextWithDeeplink returns the plain content when there are no buttons. Otherwise it
 * wraps the content in a SafeSpannableBuilder, and each button's index range becomes a colored
 * clickable span that parses the button's deeplink into a Uri and routes it through ARouter.
 * textColor parses the color string separately and falls back to white.
 */
package club.dratenia.mgvoice.core.model

import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.annotations.SerializedName
import app.common.span.ColoredClickableSpan
import app.text.SafeSpannableBuilder

@Keep
class QBSysContent(
    @SerializedName("content") var content: String?,
    var color: String?,
    @SerializedName("buttons") var buttons: Array<QBSysButton>?
) {

    /**
     * Returns "" when content is null or empty, and the raw content when buttons is null or empty.
     */
    fun getTextWithDeeplink(): CharSequence {

        content?.takeIf { it.isNotEmpty() }?.let {
            buttons?.let { arr ->
                if (arr.isNotEmpty()) {
                    val b = SafeSpannableBuilder(it)
                    // If setting any span throws, the exception is sent to Crashlytics and the
                    // builder is still returned.
                    try {
                        // Each button turns its own range of the text into a clickable deeplink.
                        buttons?.forEach { button ->
                            b.setSpan(object : ColoredClickableSpan(
                                    (button.parseColor
                                        ?: ContextCompat.getColor(AppContextHolder.context, R.color.colorAccent)))
                            {
                                // A click does nothing when deeplink is null or Uri.parse throws.
                                override fun onClick(widget: View) {
                                    button.deeplink?.let { dp ->
                                        var deeplink: Uri? = null
                                        try {
                                            deeplink = Uri.parse(dp)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        deeplink?.let { d ->
                                            ARouter.getInstance().build(d).navigation()
                                        }
                                    }
                                }
                            }, button.indexStart, button.indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                    return b
                }
            }
            return it
        }

        return ""
    }

    /**
     * For example, "#FF0000" gives opaque red, while null or a string that Color.parseColor
     * rejects gives Color.WHITE.
     */
    fun textColor(): Int {
        var parseColor: Int? = null
        color?.let {
            try {
                parseColor = Color.parseColor(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return parseColor ?: Color.WHITE
    }
}
