/*
 * Builds styled text from a message string and a set of button descriptors. Each button's index
 * range becomes a colored clickable span, and clicking it sends the button's deeplink to ARouter.
 */
package app.im.invite

import android.net.Uri
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import app.common.context.AppContextHolder
import app.common.span.ColoredClickableSpan
import app.text.SafeSpannableBuilder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.QBSysButton
import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.crashlytics.FirebaseCrashlytics

object LinkSpanBuilder {

    @JvmStatic
    fun build(content: String?, buttons: Array<QBSysButton>?): CharSequence {
        // Null or empty content gives "", and content with no buttons comes back as the plain
        // string, so a span builder is made only when there is a range to mark.
        if (content.isNullOrEmpty()) return ""
        if (buttons == null || buttons.isEmpty()) {
            return content!!
        }

        val ssb = SafeSpannableBuilder(content!!)
        // Any exception while adding spans is reported to Crashlytics and printed. Spans added
        // before the failure stay, because the builder is still returned below.
        try {
            for (button in buttons) {
                val parseColor = button.parseColor
                // A button with no parsed color falls back to the app's colorAccent.
                val color =
                    parseColor ?: ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.colorAccent)
                val span = object : ColoredClickableSpan(color) {

                    override fun onClick(view: View) {
                        val dlk = button.deeplink
                        // A button with no deeplink does nothing when clicked.
                        if (dlk == null) {
                            return
                        }

                        // If parsing throws, the error is printed and the click is dropped, so no
                        // navigation happens.
                        val dlkUri: Uri? = try {
                            Uri.parse(dlk)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        if (dlkUri != null) {
                            ARouter.getInstance().build(dlkUri).navigation()
                        }
                    }
                }

                ssb.setSpan(span, button.indexStart, button.indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }

        return ssb
    }
}
