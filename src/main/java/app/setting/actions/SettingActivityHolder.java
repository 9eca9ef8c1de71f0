/*
 * Holds the settings activity in a single final field and adds no behavior.
 */
package app.setting.actions;

import club.dratenia.mgvoice.m_userhome.setting.SettingActivity;

public final class SettingActivityHolder {
    public final SettingActivity activity;

    public SettingActivityHolder(SettingActivity activity) {
        this.activity = activity;
    }
}
