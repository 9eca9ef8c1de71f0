/*
 * Routes one click listener to three actions by clickType: 0 runs the medal widget's score
 * callback, 1 dismisses the device auth dialog, and any other value triggers back-press on the
 * notifications activity.
 */
package app.userhome.medal

import android.view.View
import club.dratenia.mgvoice.family.notifications.FamilyNotificationsActivity
import club.dratenia.mgvoice.m_userhome.user.widget.UserHomeMedalWidget
import com.facebook.login.DeviceAuthDialog

/**
 * 点击事件分发器：按点击类型分别处理三种来源的点击
 *
 * [clickType]：点击类型标识
 */
class ClickDispatcher(
    private val attachedView: Any,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // attachedView is cast to the type that clickType implies, so a mismatched pair throws
        // ClassCastException on click.
        when (clickType) {
            0 -> {
                (attachedView as UserHomeMedalWidget).onClickScoreCallback.invoke()
            }
            1 -> {
                (attachedView as DeviceAuthDialog).dismiss()
            }
            else -> {
                (attachedView as FamilyNotificationsActivity).apply {
                    onBackPressed()
                }
            }
        }
    }
}
