/*
 * Tests whether a spannable text counts as a line break.
 */
package app.span;

import android.text.Spannable;

public interface LineBreakChecker {
    boolean isBreak(Spannable s);
}
