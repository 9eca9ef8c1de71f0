package app.richtext

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** How a mention is drawn: its colour (0 keeps the text colour) and whether it is underlined. */
class MentionStyle {
    var color: Int = 0
        private set
    var underline: Boolean = true
        private set

    fun setColor(color: Int) {
        this.color = color
    }

    fun underLine(underline: Boolean) {
        this.underline = underline
    }
}

/** Marks parts of [text] as clickable mentions; [build] gives the finished text. */
class RichTextBuilder(val context: Context, text: CharSequence) {
    private val builder = SpannableStringBuilder(text)

    /**
     * Makes every occurrence of [mention] in the text a clickable span drawn as [style] says;
     * a tap calls [listener] with the mention text. A null or empty mention changes nothing.
     */
    fun mentionTextList(
        mention: String?,
        listener: ((String) -> Unit)? = null,
        style: MentionStyle.() -> Unit = {}
    ) {
        if (mention.isNullOrEmpty()) return
        val mentionStyle = MentionStyle().apply(style)
        val source = builder.toString()
        var start = source.indexOf(mention)
        while (start >= 0) {
            val end = start + mention.length
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener?.invoke(mention)
                }

                override fun updateDrawState(ds: TextPaint) {
                    if (mentionStyle.color != 0) ds.color = mentionStyle.color
                    ds.isUnderlineText = mentionStyle.underline
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = source.indexOf(mention, end)
        }
    }

    fun build(): CharSequence = builder
}

/** Builds [text] (null as empty) with the spans [block] adds. */
fun Context.buildRichText(text: CharSequence?, block: RichTextBuilder.() -> Unit): CharSequence =
    RichTextBuilder(this, text ?: "").apply(block).build()
