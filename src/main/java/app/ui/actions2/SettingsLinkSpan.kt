package app.ui.actions2

import android.text.TextPaint
import android.view.View
import app.common.span.ColoredClickableSpan
import club.dratenia.mgvoice.ovo.call.ui.OvoNotDisturbActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Clickable span that navigates to the OVO settings and dismisses any
 * visible confirm dialog fragment.
 */
class SettingsLinkSpan(
    private val activity: OvoNotDisturbActivity,
    color: Int
) : ColoredClickableSpan(color) {

    override fun onClick(widget: View) {
        // Navigation starts first; a null confirm dialog is simply skipped.
        ARouter.getInstance().build("/ovo/settings").navigation()
        activity.confirmDialog?.dismiss()
    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        // Set after super so the underline is always drawn.
        paint.isUnderlineText = true
    }
}
