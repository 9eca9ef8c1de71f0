/*
 * Function1 that takes a visitor count, stores it on the VisitorDialogFragment, and refreshes the
 * given TextView with getVisitorTitle.
 */
package userhome;

import android.widget.TextView;

import club.dratenia.mgvoice.m_userhome.VisitorDialogFragment;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class VisitorLevelListener implements Function1 {
    public final VisitorDialogFragment fragment;
    public final TextView textView;

    public VisitorLevelListener(VisitorDialogFragment fragment,
                                TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public Object invoke(Object value) {
        // The argument must be a non-null Integer; anything else fails at the cast or the
        // unboxing.
        int intValue = (Integer) value;
        VisitorDialogFragment fragment = this.fragment;
        fragment.visitorCount = intValue;
        TextView textView = this.textView;
        // The count is stored even when there is no TextView to update.
        if (textView != null) {
            textView.setText(fragment.getVisitorTitle());
        }
        // Returns Unit.INSTANCE because Kotlin's Function1 needs a non-void result.
        return Unit.INSTANCE;
    }
}
