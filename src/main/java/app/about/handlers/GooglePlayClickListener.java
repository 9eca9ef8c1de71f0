/*
 * Each click is passed to AppUpdateBeanKt.goToGooglePlay along with the AboutActivity captured at
 * construction, so the listener holds a reference to that activity for as long as the view keeps
 * it.
 */
package app.about.handlers;

import android.view.View;

import club.dratenia.mgvoice.about.AboutActivity;
import club.dratenia.mgvoice.core.model.AppUpdateBeanKt;

public final class GooglePlayClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public GooglePlayClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUpdateBeanKt.goToGooglePlay(this.activity);
    }
}
