/*
 * Handles the confirm button of a ConfirmDialog opened from a UserInfoDialog. It runs a follow
 * request through FollowUserCoroutine. On success it opens a one-to-one chat, either as a dialog
 * over a room activity or by routing to the single chat screen. On failure it shows the error. The
 * work runs in the user info dialog's view lifecycle scope, so it stops if that view is destroyed.
 */
package app.room.adapter

import androidx.lifecycle.lifecycleScope
import app.common.showError
import app.chat.user.UserCache
import app.net.ApiServices
import com.alibaba.android.arouter.launcher.ARouter
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_message.message.IMContact
import club.dratenia.mgvoice.m_room.model.UserRelationInfo
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatConfirmListener(private val dialog:UserInfoDialog, private val info:UserRelationInfo, private val fromUnFollow:Boolean) : ConfirmDialog.ButtonListener()  {
    override fun onConfirm(dialog1: ConfirmDialog): Boolean {

        // viewLifecycleOwner can only be read while the dialog has a view, so without one no work
        // is started.
        if (dialog.view == null) {
            return false
        }
        dialog.viewLifecycleOwner.lifecycleScope.launch {
            // A missing user or user id ends the coroutine silently, before any request is made.
            val user = info.user ?: return@launch
            val userId = user.id ?: return@launch
            // Main.immediate runs the follow call without re-dispatching when already on the main
            // thread; fromUnFollow is passed straight through as isFollowing.
            val contact = withContext(Dispatchers.Main.immediate) {
                return@withContext FollowUserCoroutine(
                    to = userId,
                    m_userInfoDialog = dialog,
                    isFollowing = fromUnFollow,
                    follow_scene = "unFollowSendMessPopup"
                ).invoke()
            }
            contact.let {
                if (it.successFul){
                    val activity = dialog.activity
                    if(activity != null && ApiServices.isRoomActivity(activity)){
                        // An absent id becomes an empty contact id here, and the user is cached
                        // under that contact id only if no entry exists yet, before the chat
                        // dialog is requested.
                        val imContact = IMContact(user.id ?: "")
                        if (!UserCache.isCached(imContact.contactId)) {
                            UserCache.cacheUser(user, imContact.contactId)
                        }
                        val chatDialog: BaseDialogFragment? = IMDataManager.getChatToSinglePersonDialog(imContact)
                        chatDialog?.show(dialog.activity)
                    }else{
                        ARouter.getInstance()
                        ARouter.getInstance().build("/message/single_chat")
                            .withString("userId", userId)
                            .navigation()
                    }
                }else{
                    // An error is shown only when the result carries an exception and the dialog
                    // is still attached to an activity, with errMsg as the fallback text.
                    it.exception?.let { it1 ->
                        dialog.activity?.let { a -> it1.showError(
                            a,
                            defaultErrMsg = it.errMsg
                        ) }
                    }
                }
            }

        }
        // Returns false on every path, including after the coroutine has been launched.
        return false
    }
}
