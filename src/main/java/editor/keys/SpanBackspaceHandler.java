/*
 * Backspace handler that first gives the delegate a chance to handle the key. If the delegate does
 * not, a backspace press with a collapsed cursor deletes a whole CursorSpan that ends exactly at
 * the cursor. For example, in "hi @Ann" with a span over "@Ann" (3–7) and the cursor at 7, the
 * result is "hi ".
 */
package editor.keys;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;

import app.span.CursorSpan;

import text.span.SpanCursorKeyHandler;

public final class SpanBackspaceHandler implements KeyEventHandler {
  
  public final SpanCursorKeyHandler delegate = new SpanCursorKeyHandler();

  @Override
  public boolean handleKey(KeyEvent event, Editable text) {
    // Once the delegate consumes the key, no span deletion is tried.
    if (delegate.handleKey(event, text)) {
      return true;
    }

    int keyCode = event.getKeyCode();
    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
      int cursorStart = Selection.getSelectionStart(text);
      int cursorEnd = Selection.getSelectionEnd(text);
      // When a range is selected, false is returned so that default deletion removes the
      // selection.
      if (cursorEnd != cursorStart) {
        return false;
      }

      CursorSpan[] spans = text.getSpans(cursorStart, cursorEnd, CursorSpan.class);
      if (spans == null) {
        return false;
      }

      // A span that ends right at the cursor is removed as a whole
      CursorSpan finalSpan = null;
      for (CursorSpan span : spans) {
        int spanEnd = text.getSpanEnd(span);
        // Only the first span found ending at the cursor is removed; a span that merely contains
        // the cursor is left alone.
        if (spanEnd == cursorStart) {
          finalSpan = span;
          break;
        }
      }

      if (finalSpan != null) {
        int spanStart = text.getSpanStart(finalSpan);
        int spanEnd = text.getSpanEnd(finalSpan);
        text.replace(spanStart, spanEnd, "");
        return true;
      }
    }

    return false;
  }
}
