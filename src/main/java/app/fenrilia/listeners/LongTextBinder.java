/*
 * Receives a Long, formats it with CountdownUtilsKt.formatTime and shows the text in the bound
 * TextView.
 */
package app.fenrilia.listeners;

import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class LongTextBinder implements Function1 {
    public final TextView view;

    public LongTextBinder(TextView textView) {
        this.view = textView;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Long is narrowed to int first, so values outside the int range wrap.
        String formatted = CountdownUtilsKt.formatTime((int) ((Long) obj).longValue());
        this.view.setText(formatted);
        return Unit.INSTANCE;
    }
}
