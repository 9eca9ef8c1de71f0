/*
 * Calls the invite-to-room API through withHttpContext with ChatHttpErrorHandler. When a share
 * bean comes back, it sends the bean's msgData as an image message from the current user to the
 * fragment's contact and shows a success toast.
 */
package club.dratenia.mgvoice.m_message.ui.message

import app.chat.handlers2.ChatHttpErrorHandler
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.ShareRoomForIMBean
import club.dratenia.mgvoice.m_message.message.ImageMessageFactory
import app.common.withHttpContext
import app.toast.ToastFactory

class InviteSendCoroutine(private val fragment: ChatToPersonFragment) {
    suspend fun invokeSuspend() {
        val bean: ShareRoomForIMBean? = withHttpContext(
            { InviteUidSendCoroutine(fragment).invokeSuspend() },
            ChatHttpErrorHandler(fragment)
        )
        // A null bean sends nothing and shows no toast.
        if (null != bean) {
            var msgData = bean!!.msgData
            // A missing contact id or session type becomes an empty string instead of stopping the
            // send.
            var message = ImageMessageFactory.createImageMessage(
                UserCenterManager.getId(),
                UserCenterManager.getId(),
                fragment.contact?.contactId.orEmpty(),
                fragment.contact?.sessionType.orEmpty(),
                msgData
            )
            IMDataManager.sendMessage(message)
            ToastFactory.makeToast(fragment.getActivity(), fragment.getString(R.string.operation_success), 1)
                .show()
        }
    }
}
