/*
 * Click handler that forwards each click, together with the held SignConfig and sign view, to
 * NewSignView.Companion.handleEntranceClick; the listener keeps no other state.
 */
package app.sign2;

import android.view.View;

import club.dratenia.mgvoice.core.model.SignConfig;
import club.dratenia.mgvoice.dialog.sign.NewSignView;

public final class SignRewardClickListener implements View.OnClickListener {

    public final SignConfig config;
    public final NewSignView signView;

    public SignRewardClickListener(
            SignConfig config,
            NewSignView signView) {
        this.config = config;
        this.signView = signView;
    }

    @Override
    public final void onClick(View view) {
        NewSignView.Companion.handleEntranceClick(this.config, this.signView);
    }
}
