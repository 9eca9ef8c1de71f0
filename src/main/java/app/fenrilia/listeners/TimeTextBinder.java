/*
 * Takes a Long, formats it through CountdownUtilsKt.formatTime and writes the text into the bound
 * TextView.
 */
package app.fenrilia.listeners;

import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class TimeTextBinder implements Function1 {
    public final TextView view;

    public TimeTextBinder(TextView textView) {
        this.view = textView;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Long is cast down to int before formatting, so values past the int range wrap.
        String formatted = CountdownUtilsKt.formatTime((int) ((Long) obj).longValue());
        this.view.setText(formatted);
        return Unit.INSTANCE;
    }
}
