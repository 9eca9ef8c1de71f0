/*
 * Click handler that reads the sign view's dismiss callback at click time, so a callback set or
 * cleared after attaching still applies; a null callback makes the click do nothing.
 */
package app.sign2;

import android.view.View;

import club.dratenia.mgvoice.dialog.sign.NewSignView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignViewClickListener implements View.OnClickListener {

    public final NewSignView signView;

    public SignViewClickListener(
            NewSignView signView) {
        this.signView = signView;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> callback = this.signView.getDismissCallback();
        if (callback != null) {
            callback.invoke();
        }
    }
}
