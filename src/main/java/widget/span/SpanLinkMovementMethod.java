/*
 * Touch handler for TextViews that tracks one pressed PressableSpan at a time. A down on a span
 * presses it and selects its text. Moving off that span releases it. Any other action releases it,
 * and if it was still pressed, hands the event to LinkMovementMethod. The pressed span is kept in
 * activeSpan, so one gesture is tracked per instance.
 */
package widget.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import span.PressableSpan;

/**
 * 支持可点击link的{@link TextView}
 */
public final class SpanLinkMovementMethod extends LinkMovementMethod {
    public PressableSpan activeSpan;
    public static SpanLinkMovementMethod sharedInstance;

    /**
     * Creates the shared instance on first use. Every TextView that uses it shares the same
     * activeSpan.
     */
    public static SpanLinkMovementMethod getInstance() {
        if (sharedInstance == null) sharedInstance = new SpanLinkMovementMethod();
        return sharedInstance;
    }

    public static PressableSpan findSpanAt(TextView widget, Spannable buffer, MotionEvent event) {
        // Converts the touch point to layout coordinates by subtracting padding and adding scroll,
        // then finds the character offset under it.
        int x = (int) event.getX();
        int y = (int) event.getY();
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        PressableSpan[] touchedSpan = buffer.getSpans(off, off, PressableSpan.class);
        // When several spans cover that offset, only the first one returned is used.
        if (touchedSpan.length > 0) {
            return touchedSpan[0];
        } else {
            return null;
        }
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activeSpan = findSpanAt(widget, buffer, event);
            if (activeSpan != null) {
                activeSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(activeSpan), buffer.getSpanEnd(activeSpan));
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            PressableSpan span = findSpanAt(widget, buffer, event);
            // Moving onto another span, or off any span, releases the pressed one. The new span is
            // not pressed until the next down.
            if (activeSpan != null && span != activeSpan) {
                activeSpan.setPressed(false);
                activeSpan = null;
                Selection.removeSelection(buffer);
            }
            return true;
        } else {
            if (activeSpan != null) {
                activeSpan.setPressed(false);
                // The event reaches LinkMovementMethod only when a span was still pressed, and its
                // return value is dropped.
                super.onTouchEvent(widget, buffer, event);
            }
            activeSpan = null;
            Selection.removeSelection(buffer);
            return true;
        }

        // A down that hits no span falls through to here and still returns true, consuming the
        // event.
        return true;
    }

}
