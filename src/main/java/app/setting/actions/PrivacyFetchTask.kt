/*
 * Requests the user's privacy settings and either fills the privacy screen from them or shows a
 * load-failed view. The activity's viewInRoomStatus and pending fields are set here, as well as
 * its widgets.
 */
package app.setting.actions

import app.api.getUserPrivacy
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.model.UserPrivacyBean
import club.dratenia.mgvoice.m_userhome.setting.SettingPrivacyActivity
import app.common.withHttpContext
import app.chat.view.setGone
import app.chat.view.showView

/**
 * 从服务器获取用户隐私设置并更新UI
 */
class PrivacyFetchTask(
    val activity: SettingPrivacyActivity
) {
    suspend fun run() {
        val privacyBean = withHttpContext { getUserPrivacy() } as UserPrivacyBean?
        privacyBean?.let { bean ->
            activity.viewInRoomStatus = bean.view_in_room_status
            activity.updateStatusText(bean.view_in_room_status)

            if (bean.is_show_hide_panel) {
                activity.binding?.settingNoblePrivacy?.showView()
            } else {
                activity.binding?.settingNoblePrivacy?.setGone()
            }

            activity.binding?.settingCheckBox?.isChecked = bean.is_hide_for_room
            // pending is assigned before the switch reads it, so the switch shows the fetched
            // value.
            activity.pending = bean.is_hide_supper_supporter
            activity.binding?.supportSwitchView?.isChecked = activity.pending
            activity.binding?.loadingLayout?.hide()
        }
        // A null bean keeps the loading layout and shows the error view with its current error
        // icon.
        if (privacyBean == null) {
            activity.binding?.loadingLayout?.let {
                it.showErrorView(
                    activity.getString(R.string.brvah_load_failed),
                    it.errorIcon,
                    false
                )
            }
        }
    }
}
