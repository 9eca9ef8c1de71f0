/*
 * Click handler for the original sign view: it runs the view's dismiss callback if one is set,
 * then stores true under the daily dialog key, the same key ShowSignDialogAction reads before
 * showing the sign dialog.
 */
package app.sign2;

import android.view.View;

import club.dratenia.mgvoice.dialog.sign.OririginSignView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import storage.KeyValueStore;

import app.util3.PreferenceHelperKt;

public final class OriginSignClickListener implements View.OnClickListener {

    public final OririginSignView originSignView;

    public OriginSignClickListener(
            OririginSignView originSignView) {
        this.originSignView = originSignView;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> callback = this.originSignView.dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
        // This runs whether or not a callback was set, so after any click ShowSignDialogAction
        // finds true and skips showing.
        PreferenceHelperKt.putPreferenceValue(
                KeyValueStore.getInstance(""),
                PreferenceHelperKt.buildDailyKey("key_daily_dialog"),
                true);
    }
}
