package callbacks

import club.dratenia.mgvoice.m_userhome.setting.SettingPrivacyActivity

/**
 * The privacy screen's hide-in-room checkbox (kind 1): the change was not saved, so the checkbox
 * goes back to its former state, and it and the noble privacy row take taps again.
 */
class PrivacyUpdateErrorCallback(private val activity: SettingPrivacyActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        activity.binding?.settingCheckBox?.let { it.isChecked = !it.isChecked }
        activity.binding?.settingNoblePrivacy?.isEnabled = true
        activity.binding?.settingCheckBox?.isEnabled = true
    }
}
