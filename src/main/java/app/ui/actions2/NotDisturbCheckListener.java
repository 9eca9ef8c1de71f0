/*
 * Copies the state of the do-not-disturb check box into the activity's notDisturbChecked field on
 * every change. It only stores the flag and neither saves nor sends it.
 */
package app.ui.actions2;

import android.widget.CompoundButton;

import club.dratenia.mgvoice.ovo.call.ui.OvoNotDisturbActivity;

public final class NotDisturbCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final OvoNotDisturbActivity activity;

    public NotDisturbCheckListener(OvoNotDisturbActivity activity) { this.activity = activity; }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.notDisturbChecked = isChecked;
    }
}
