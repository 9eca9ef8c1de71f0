/*
 * Formats a remaining-seconds value and shows it on a count text view. A value of 0 also refreshes
 * the view's coin display.
 */
package countdown.picker;

import club.dratenia.mgvoice.m_userhome.widget.CountTextView;

import app.chat.view.UiUtilsKt;

public final class CountTextUpdater implements kotlin.jvm.functions.Function1
{
    public final CountTextView countView;
    
    public CountTextUpdater(final CountTextView countView) {
        this.countView = countView;
    }
    
    @Override
    public final Object invoke(final Object value) {
        // The argument must be a Long; a null or any other type throws when unboxed.
        final long longValue = (Long) value;
        final String text = UiUtilsKt.formatDuration(longValue);
        final CountTextView countView = this.countView;
        countView.setCurTime(text);
        countView.setText(text);
        if (longValue == 0L) {
            countView.updateCoinView();
        }
        return kotlin.Unit.INSTANCE;
    }
}
