/*
 * Builds a text span for the bold custom font. invoke loads the font resource through the shared
 * application context and wraps it using TypefaceSpanFactory, but returns null below API 28.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.style.TypefaceSpan;

import club.dratenia.mgvoice.R;

import androidx.core.content.res.ResourcesCompat;

import app.common.context.AppContextHolder;

import kotlin.jvm.functions.Function0;

public final class CustomBoldTypefaceProvider implements Function0<Object> {
    @Override
    public final Object invoke() {
        Context context = (AppContextHolder.context);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.custom_bold_font);
        // TypefaceSpan(Typeface) is only available from API 28
        TypefaceSpan typefaceSpan = (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.P) ? TypefaceSpanFactory.createTypefaceSpan(typeface) : null;
        // Callers get null on older devices, so they must cope with a missing span.
        return typefaceSpan;
    }
}
