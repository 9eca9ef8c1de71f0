package callbacks

import club.dratenia.mgvoice.m_userhome.setting.SettingPrivacyActivity

/**
 * The privacy screen's supporter switch (kind 1): the change was not saved, so pending and the
 * switch go back to the former state (PrivacyToggleListener then sends nothing, as they match).
 */
class PrivacyToggleErrorCallback(private val activity: SettingPrivacyActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        activity.pending = !activity.pending
        activity.binding?.supportSwitchView?.isChecked = activity.pending
    }
}
