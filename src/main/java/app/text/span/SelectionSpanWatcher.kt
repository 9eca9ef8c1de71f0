/*
 * Span watcher that reacts to selection and span moves in editable text. When either selection
 * edge moves into a CursorSpan, it snaps that edge to the span's nearer boundary, so the span is
 * stepped over as a unit. It also drops LineBreakChecker spans that report a break, and it clears
 * BackgroundSpanHolder backgrounds whenever the selection start moves to a collapsed cursor.
 */
package app.text.span

import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import app.span.BackgroundSpanHolder
import app.span.CursorSpan
import app.span.LineBreakChecker
import kotlin.math.abs

/**
 * 光标隐式Span：输入的时候指示Span，到达Span边界后，强制移动到 Span.getStart() 和 Span.getEnd() 中靠近新位置的一侧.
 */
class SelectionSpanWatcher : SpanWatcher {
    override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {}
    override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {}
    override fun onSpanChanged(
        text: Spannable, what: Any?, ostart: Int, oend: Int,
        nstart: Int, nend: Int
    ) {
        // Selection edges are zero-length spans, so oend != nstart means the edge moved to a new
        // position.
        if (what === Selection.SELECTION_END && oend != nstart) {
            val cursors = text.getSpans(
                nstart, nend, CursorSpan::class.java
            )
            if (!cursors.isNullOrEmpty()) {
                val span = cursors[0]
                val cs = text.getSpanStart(span)
                val ce = text.getSpanEnd(span)
                var cursor: Int
                // Ties go to the end: in a span 3..9, position 4 snaps to 3 and position 6 snaps
                // to 9.
                cursor = if (abs(ce - nstart) > abs(cs - nstart)) {
                    cs
                } else {
                    ce
                }
                // Only the end edge is replaced; the start is kept as it is.
                Selection.setSelection(
                    text,
                    Selection.getSelectionStart(text),
                    cursor
                )
            }
        } else if (what === Selection.SELECTION_START && oend != nstart) {
            val cursors = text.getSpans(
                nstart, nend, CursorSpan::class.java
            )
            if (!cursors.isNullOrEmpty()) {
                val span = cursors[0]
                val cs = text.getSpanStart(span)
                val ce = text.getSpanEnd(span)
                val cursor: Int
                cursor = if (abs(ce - nstart) > abs(cs - nstart)) {
                    cs
                } else {
                    ce
                }
                Selection.setSelection(
                    text,
                    cursor,
                    Selection.getSelectionEnd(text)
                )
            }
        }
        // This runs for every span change, not just selection moves.
        if (what is LineBreakChecker && what.isBreak(text)) {
            text.removeSpan(what)
        }
        if (what === Selection.SELECTION_START && oend != nstart && nstart == nend) {
            val bgSpans =
                text.getSpans(0, text.length, BackgroundSpanHolder::class.java)
            for (span in bgSpans) {
                span.removeBg(text)
            }
        }
    }

}
