/*
 * SpannableStringBuilder that clamps the range of setSpan and of both replace overloads to the
 * text before delegating, and skips the call when the clamped range is inverted.
 */
package app.text;

import android.text.SpannableStringBuilder;

/**
 * Clamps span and replace ranges to the current text instead of throwing on out-of-range indices.
 */
public final class SafeSpannableBuilder extends SpannableStringBuilder {
    public SafeSpannableBuilder() {}

    @Override
    public final void setSpan(Object what, int start, int end, int flags) {
        int last = length();
        if( start < 0 ){
            start = 0;
        }
        if( end > last ){
            end = last;
        }
        // Example on a length-5 text: (-2, 9) becomes (0, 5) and is applied, while (7, 9) becomes
        // (7, 5) and is dropped without an error.
        if( start > end ){
            return;
        }
        super.setSpan(what, start, end, flags);
    }

    @Override
    public final SpannableStringBuilder replace(int start, int end, CharSequence tb) {
        int last = length();
        if( start < 0 ){
            start = 0;
        }
        if( end > last ){
            end = last;
        }
        if( start > end ){
            return this;
        }
        // super.replace returns this builder, so the cast holds and the caller gets the same
        // object as when the call is skipped.
        return (SafeSpannableBuilder)super.replace(start, end, tb);
    }

    @Override
    public final SpannableStringBuilder replace(int start, int end, CharSequence tb, int tbstart, int tbend) {
        // Only start and end are clamped; tbstart and tbend reach the superclass unchanged.
        int last = length();
        if( start < 0 ){
            start = 0;
        }
        if( end > last ){
            end = last;
        }
        if( start > end ){
            return this;
        }
        return (SafeSpannableBuilder)super.replace(start, end, tb, tbstart, tbend);
    }

    public SafeSpannableBuilder(CharSequence text) {
        super(text);
    }
}
