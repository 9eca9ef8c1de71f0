package callbacks

import club.dratenia.mgvoice.m_userhome.setting.SettingPrivacyActivity

/**
 * The privacy screen's hide-in-room checkbox (kind 1): once the change is saved, the checkbox and
 * the noble privacy row, disabled while it was sent, take taps again.
 */
class PrivacyUpdateSuccessCallback(private val activity: SettingPrivacyActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        activity.binding?.settingNoblePrivacy?.isEnabled = true
        activity.binding?.settingCheckBox?.isEnabled = true
    }
}
