/*
 * A single click listener serves several screens, and type picks the behavior. The room name type
 * trims the name input and submits it through loadRoom. The head image type opens the user's home
 * page when the user is the current account or their contact allows it. Any other type dismisses a
 * DialogGameLevelChange. The first constructor argument must be the object its type expects, since
 * each branch casts it.
 */
package club.dratenia.mgvoice.m_room.room.settings

import android.view.View
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.dialog.DialogGameLevelChange
import club.dratenia.mgvoice.m_message.data.IMManager
import app.about.handlers.RouteHelper

class SettingsClickHandler(private val activityOrFragmentOrDialog: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            SETTINGS_ROOM_NAME_TYPE -> {
                val activity = activityOrFragmentOrDialog as RoomNameEditActivity
                activity.nameText = activity.nameInput?.editableText.toString().trim().toString()
                // The trimmed name is stored on the activity first, and a null nameText is sent as
                // an empty string.
                activity.loadRoom(activity.room?.id.toString(), hashMapOf("nick" to (activity.nameText ?: "")))
            }
            SETTINGS_PERSONAL_HEAD_IMAGE_TYPE -> {
                val b: Boolean
                val user = activityOrFragmentOrDialog as User
                // The current user can always open the page. For anyone else it depends on the
                // contact's isShowUserPage, and a null id or missing contact gives false.
                b = if (UserCenterManager.getId() == user.id) true else user.id?.let { IMManager.getInstance().getContact(it) }?.isShowUserPage ?: false
                if (b) {
                    RouteHelper.buildPostcard("/me/home_page")
                        .withString("userId", user.id)
                        .navigation()
                }
            }
            else -> {
                (activityOrFragmentOrDialog as DialogGameLevelChange).dismiss()
            }
        }
    }

    /**
     * Type values for the constructor; any other value falls to the dismiss branch.
     */
    companion object {
        const val SETTINGS_ROOM_NAME_TYPE = 0
        const val SETTINGS_PERSONAL_HEAD_IMAGE_TYPE = 1
    }
}
