/*
 * Runs one of several unrelated click actions, chosen by the integer id fixed at construction, and
 * casts the host object to the type that id expects. Id 0 runs a popup's cancel callback and then
 * dismisses the popup. Id 1 forwards the click to the privacy settings checkbox. Id 2 opens the
 * rules route with the rules text from a daily-task result. Any other id shows the task block in
 * the red packet dialog. A host of the wrong type throws ClassCastException when clicked.
 */
package app.ui.handlers

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.m_discover.model.RspGameDailyTaskInfo
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog
import club.dratenia.mgvoice.m_userhome.setting.SettingPrivacyActivity
import app.common.resource.ResourceHelper
import app.about.handlers.RouteHelper

class ActionClickListener(private val hostView: Any, private val viewId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (viewId) {
            CPSPACEDIALOGACTION -> {
                (hostView as ActionPopup).let {
                    // The cancel callback is optional and runs before dismiss, so it runs while
                    // the popup is still showing.
                    it.cancelAction?.invoke()
                    it.dismiss()
                }
            }
            SETTINGPRIVACYACTIVITY -> {
                (hostView as SettingPrivacyActivity).binding?.settingCheckBox?.performClick()
            }
            GAMEDAILYTASKRULES -> {
                (hostView as CoroutineHttpResult<RspGameDailyTaskInfo>).let {
                    // The title comes from the rules string resource and the body from the
                    // result's rules field; data!! throws if the result has no data.
                    RouteHelper.buildPostcard("/common/rules")
                        .withString(
                            "title",
                            ResourceHelper.getString(R.string.word_rules)
                        )
                        .withString("rule", it.data!!.rules)
                        .navigation()
                }
            }
            else -> {
                (hostView as RoomRedPacketDialog).let { dialog ->
                    (dialog.binding?.vTopField?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomToTop =
                        dialog.binding?.includeTask?.clTask?.id ?: 0
                    // vTopField's bottom is anchored to the top of clTask, or to 0,
                    // ConstraintLayout's parent id, when the task view is missing; only then is
                    // the task block made visible.
                    dialog.binding?.includeTask?.clTask?.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * Ids 0 to 2 pick a branch, and every other value falls through to the red packet branch.
         */
        private const val CPSPACEDIALOGACTION = 0
        private const val SETTINGPRIVACYACTIVITY = 1
        private const val GAMEDAILYTASKRULES = 2
    }
}
