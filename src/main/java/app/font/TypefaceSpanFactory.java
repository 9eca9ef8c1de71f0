/*
 * Wraps a Typeface in a TypefaceSpan; this constructor needs API 28, so CustomBoldTypefaceProvider
 * checks the version before calling it.
 */
package app.font;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public final class TypefaceSpanFactory {
    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
