/*
 * Creates Editables that carry a fixed set of watcher spans. Every new SpannableStringBuilder gets
 * each span across its whole text.
 */
package editor.keys

import android.annotation.SuppressLint
import android.text.Editable
import android.text.NoCopySpan
import android.text.SpannableStringBuilder
import android.text.Spanned

class SpanEditableFactory @SuppressLint("PrivateApi") constructor(val spans: ArrayList<*>) : Editable.Factory() {

    init {
        // 提前加载 DynamicLayout$ChangeWatcher
        try {
            // A failed class load is only printed, so the factory is still constructed.
            javaClass.classLoader?.loadClass("android.text.DynamicLayout\$ChangeWatcher")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun newEditable(source: CharSequence): Editable {
        val spannable = SpannableStringBuilder.valueOf(source)
        spans.forEach {
            // Each element must be a NoCopySpan or the cast throws. Inclusive flags on both ends
            // keep the span stretching over text typed at either edge.
            spannable.setSpan(it as NoCopySpan, 0, source.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE or Spanned.SPAN_PRIORITY)
        }
        return spannable
    }
}
