/*
 * Contract for a cursor span that creates, holds, replaces and removes a background color span on
 * text.
 */
package app.span;

import android.text.Spannable;
import android.text.style.BackgroundColorSpan;

public interface BackgroundSpanHolder extends CursorSpan {
    BackgroundColorSpan generateBgSpan();
    BackgroundColorSpan getBgSpan();
    void setBgSpan(BackgroundColorSpan span);
    void removeBg(Spannable text);
}
