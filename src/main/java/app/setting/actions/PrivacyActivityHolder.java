/*
 * Holds the privacy settings activity in one final field and has no behavior of its own.
 */
package app.setting.actions;

import club.dratenia.mgvoice.m_userhome.setting.SettingPrivacyActivity;

public final class PrivacyActivityHolder {
    public final SettingPrivacyActivity activity;

    public PrivacyActivityHolder(SettingPrivacyActivity activity) {
        this.activity = activity;
    }
}
