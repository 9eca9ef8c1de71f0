/*
 * Handles the message button on a user home page: it opens a single chat, explains why chatting is
 * blocked, or offers a follow dialog, and then records a click statistic. The chat opens only when
 * IM is allowed (or the current user is an ovo anchor) and the viewer either follows or is an ovo
 * anchor. The operateResult holder is shared with the caller, so the outcome label written here
 * reaches both the stat event and the caller.
 */
package app.user

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.about.handlers.RouteHelper
import app.toast.ToastFactory
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.TopImageConfirmDialog
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity
import java.util.HashMap
import kotlin.jvm.internal.Ref
import app.image.DpConverter as DensityUtils

class ChatButtonClickListener constructor(
    private val activity: UserHomeActivity,
    private val following: Boolean,
    private val operateResult: Ref.ObjectRef<String>
) : View.OnClickListener {
    override fun onClick(v: View) {
        val bg = activity.userHomeInfo?.bg_pics
        val ovoAnchor = UserCenterManager.getUser()?.isOvoAnchor ?: false
        // An ovo anchor passes both the IM check and the follow check on its own.
        if (activity.userHomeInfo?.im_is_ok == true || ovoAnchor) {
            if (ovoAnchor || following) {
                RouteHelper.buildPostcard("/message/single_chat").withString("userId", activity.userId).navigation()
            } else {
                ToastFactory.makeToast(activity, activity.getString(R.string.chat_after_follow), Toast.LENGTH_LONG)
                    .show()
                // Returning here skips the stat event, so a tap on an IM-enabled profile the
                // viewer does not follow is not recorded.
                return
            }
        } else {
            if (activity.userHomeInfo?.isGuideFollow == true) {
                val showMessage = activity.userHomeInfo?.im_reason
                TopImageConfirmDialog().apply {
                    arguments = Bundle().apply {
                        putString("message", showMessage)
                    }
                    topImageRes = R.drawable.ic_user_home_follow_guide
                    topMarginDp = DensityUtils.dp2px(40F)
                    applyTopImageConfig()
                    okText = this@ChatButtonClickListener.activity.getString(R.string.follow_message)
                    showCancel = false
                    canOutCancel = false
                    // Confirming sends a follow request and, if it succeeds, opens the chat.
                    listener = ConfirmUnfollowListener(this@ChatButtonClickListener.activity)
                    show(this@ChatButtonClickListener.activity)
                }
            } else {
                activity.userHomeInfo?.run {
                    im_reason?.run {
                        ToastFactory.makeToast(activity, this, Toast.LENGTH_LONG).show()
                    }
                }
            }
            // Only the blocked-IM paths overwrite operateResult; the chat path reports whatever
            // the caller stored there. The relation's statResult is used when present, and
            // "followLimit" when the relation or its statResult is null.
            operateResult.element = activity.userHomeInfo?.relation?.statResult ?: "followLimit"
        }
        HashMap<String, Any?>().apply {
            put("torririx_operateResult_var", operateResult.element)
            put("torririx_operateType_var", "userHome")
            SalamStatManager.getInstance().statEvent("torririx_clickMessageBt", this)
        }
    }
}
