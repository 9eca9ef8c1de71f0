/*
 * Retry handler for the settings screen's empty view: it shows the loading state, then reloads the
 * settings in a coroutine.
 */
package app.ui.actions2;

import androidx.lifecycle.LifecycleOwnerKt;

import android.view.View;

import club.dratenia.mgvoice.core.widget.EmptyView;
import club.dratenia.mgvoice.ovo.call.ui.OvoSettingsActivity;

public final class OvoSettingsEmptyListener implements EmptyView.RetryClickListener {
    public final EmptyView emptyView;
    public final OvoSettingsActivity activity;

    public OvoSettingsEmptyListener(EmptyView emptyView2, OvoSettingsActivity ovoSettingsActivity) {
        this.emptyView = emptyView2;
        this.activity = ovoSettingsActivity;
    }

    @Override
    public final void onRetryClicked(View view) {
        emptyView.showLoading();
        OvoSettingsActivity activity = this.activity;
        // launchWhenCreated holds the load until the activity is at least CREATED, and the
        // lifecycle scope cancels it when the activity is destroyed.
        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated((scope, continuation) -> new OvoSettingsLoader(activity).load(continuation));
    }
}
