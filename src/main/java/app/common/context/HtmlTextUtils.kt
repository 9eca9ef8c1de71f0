package app.common.context

import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Shows rule and description texts that the server sends as HTML.
 */
object HtmlTextUtils {

    /**
     * The view shows the html parsed in the legacy mode (paragraphs and breaks as blank lines); a null
     * view or html changes nothing.
     */
    @JvmStatic
    fun setHtmlText(textView: TextView?, html: String?) {
        if (textView == null || html == null) {
            return
        }
        textView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
