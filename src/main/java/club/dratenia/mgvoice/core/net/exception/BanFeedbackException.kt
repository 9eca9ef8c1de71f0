/*
 * Carries a server ban response as an exception and can turn it into a confirmation dialog that
 * sends the banned user to the feedback page. The uid, title, content and subTitle given at
 * construction become the dialog's arguments and route extras, and showFeedbackDialog needs a live
 * activity to show the dialog on.
 */
package club.dratenia.mgvoice.core.net.exception

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import app.roomlock.BundleUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import app.common.resource.ResourceHelper
import com.alibaba.android.arouter.launcher.ARouter

class BanFeedbackException(
        code: Int,
        message: String,
        @JvmField val uid: String,
        @JvmField val title: String?,
        @JvmField val content: String?,
        @JvmField val subTitle: String?
) : CustomHttpException(message, code) {

    /**
     * The arguments, layout, button text, listener and gravity are all set before show is called.
     */
    fun showFeedbackDialog(fragmentManager: FragmentActivity) {
        var titleStr = title
        // Only a null title falls back to the localized ban text; an empty title is kept and shown
        // as empty.
        if (titleStr == null) {
            titleStr = ResourceHelper.getStr(R.string.you_are_banned)
        }
        val dlg = ConfirmDialog()
        val arguments = BundleUtils.createBundle("title", titleStr, "message", content)
        arguments.putString("sub_title", subTitle)
        arguments.putBoolean("more_lines", true)
        dlg.arguments = arguments
        dlg.setLayoutId(R.layout.common_feedback_layout)
        dlg.okText = ResourceHelper.getStr(R.string.go_to_feedback)
        dlg.listener = object : ConfirmDialog.ButtonListener() {
            override fun onCancel(dialog: ConfirmDialog): Boolean {
                return false
            }

            override fun onConfirm(dialog: ConfirmDialog): Boolean {
                // Confirming opens the feedback route with reportFrom 3 and this exception's uid
                // as extras.
                ARouter.getInstance()
                        .build("/me/feedback")
                        .withInt("reportFrom", 3)
                        .withString("feedbackUserId", uid)
                        .navigation()
                return false
            }
        }
        dlg.applyGravity(Gravity.START)
        dlg.show(fragmentManager)

    }
}
