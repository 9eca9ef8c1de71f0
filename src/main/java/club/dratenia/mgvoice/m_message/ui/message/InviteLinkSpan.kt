/*
 * Clickable span for common invite text. A click routes through ARouter to the link held by the
 * first entry in the invite's link list.
 */
package club.dratenia.mgvoice.m_message.ui.message

import android.net.Uri
import android.text.TextPaint
import android.view.View
import app.common.span.ColoredClickableSpan
import com.alibaba.android.arouter.launcher.ARouter
import club.dratenia.mgvoice.m_message.message.IMCommonInviteInfo

class InviteLinkSpan(
    private val info: IMCommonInviteInfo,
    color: Int,
) : ColoredClickableSpan(color) {
    override fun onClick(widget: View) {
        info.linkTextList.let { list ->
            if (!list.isNullOrEmpty()) {
                // Only the first link is used. An empty or null list, or a null link, makes the
                // click do nothing.
                list[0].link?.let {
                    val navigator = ARouter.getInstance()
                    val uri = Uri.parse(it)
                    navigator.build(uri).navigation()
                }
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
    }
}
