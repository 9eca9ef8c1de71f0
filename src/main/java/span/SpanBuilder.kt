/*
 * Set text and add SpanItems, then build returns a SpannableString of the text with each item's
 * spans over every place its key occurs. Items are applied in list order, and each one scans the
 * whole text, so two items whose keys overlap both style the shared characters.
 */
package span

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

/**
 * Styles every occurrence of each item's key inside text: colour, bold, underline and a click
 * listener, as the item asks.
 */
class SpanBuilder {
    var context: Context? = null
    var text: String = ""
    val items: MutableList<SpanItem> = ArrayList()

    fun build(): SpannableString {
        val result = SpannableString(text)
        for (item in items) {
            // An empty key is skipped because indexOf with an empty string returns the offset it
            // starts from, so end would equal start and the loop would never advance.
            if (item.key.isEmpty()) continue
            var start = text.indexOf(item.key)
            while (start >= 0) {
                val end = start + item.key.length
                item.color?.let { result.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                if (item.bold) {
                    result.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (item.underline) {
                    result.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                item.spanClickListener?.let { listener ->
                    result.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            listener.onClick()
                        }

                        // Keeps the item's colour and underline choice instead of the default link
                        // look; with no colour, the paint keeps the colour it already has.
                        override fun updateDrawState(ds: TextPaint) {
                            item.color?.let { ds.color = it }
                            ds.isUnderlineText = item.underline
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Searching again from end finds matches without overlap: in "aaa", the key "aa"
                // is styled once, from 0 to 2.
                start = text.indexOf(item.key, end)
            }
        }
        return result
    }
}

class SpanItem(val key: String) {
    var color: Int? = null
    var bold: Boolean = false
    var underline: Boolean = false
    var spanClickListener: SpanClickListener? = null
}

fun interface SpanClickListener {
    fun onClick()
}
