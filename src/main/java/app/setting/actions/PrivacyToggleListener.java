/*
 * Turns a change of the privacy switch into an update of the activity's pending flag and a privacy
 * request that carries the activity's room visibility and privacy status values.
 */
package app.setting.actions;

import android.widget.CompoundButton;

import club.dratenia.mgvoice.m_userhome.setting.SettingPrivacyActivity;

import app.media.UnitProvider;

import callbacks.PrivacyToggleErrorCallback;

public final class PrivacyToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingPrivacyActivity activity;

    public PrivacyToggleListener(SettingPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        SettingPrivacyActivity activity = this.activity;
        // Returns early when the flag already matches, so setting the switch to its stored value
        // sends no request.
        if (activity.getPending() == checked) return;
        activity.setPending(checked);
        // Pending is sent as 1 when true and 2 when false; success goes to a UnitProvider and
        // errors go to PrivacyToggleErrorCallback for this activity.
        activity.setPrivacy(activity.getViewInRoomStatus(), activity.getPrivacyStatus(), activity.getPending() ? 1 : 2, new UnitProvider(1), new PrivacyToggleErrorCallback(activity, 1));
    }
}
