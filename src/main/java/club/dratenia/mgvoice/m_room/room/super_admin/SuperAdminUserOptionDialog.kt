/*
 * Shows a bottom sheet of super-admin actions aimed at one user, as text rows in a vertical list.
 * newInstance packs the room, the user's in-room info and the user into arguments, and onCreate
 * unpacks them into fields. initViews feeds the defaultOptions codes to UserAdminAdapter, which
 * turns each code into a label. Row clicks go to SuperAdminUserOptionClickListener. Each of the
 * three confirm listeners below sends one delete request for the current user's id and shows the
 * result as a toast.
 */
package club.dratenia.mgvoice.m_room.room.super_admin

import app.room.mic2.ArgumentsKt.getUserArgument
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.room.api.adminDeleteUserAvatarCoroutine
import app.room.api.adminDeletUserName
import app.room.api.adminDeleteUserSign
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import com.chad.library.adapter.base.BaseViewHolder
import app.common.withHttpResultContext
import kotlinx.coroutines.launch
import qsbk.app.chat.common.support.recyclerview.RecyclerViewWrapper
import app.common.resource.ResourceHelper
import app.roomdialog.SuperAdminUserOptionClickListener

class SuperAdminUserOptionDialog : BaseDialogFragment() {

    companion object Factory {
        @JvmStatic
        fun newInstance(
            bean: FullRoomBean?,
            info: UserInRoomInfo?,
            user: User
        ): SuperAdminUserOptionDialog {
            // bean and info may be null. They are stored anyway, and onCreate then reads back null
            // for room or userInRoom.
            val createDialog = SuperAdminUserOptionDialog()
            val bundle = Bundle()
            bundle.putParcelable("room", bean)
            bundle.putParcelable("user_in_room", info)
            bundle.putParcelable("user", user)
            createDialog.arguments = bundle
            return createDialog
        }

        /**
         * These are the codes shown as rows: 0 name, 1 avatar, 3 account ban, 5 device ban, 6
         * signature and 7 profile-edit limit. Codes 2 (mute) and 4 (kick out) have labels in
         * convert but are not in this list. JvmField exposes the list to Java as a plain static
         * field.
         */
        @JvmField
        val defaultOptions: ArrayList<Int> = arrayListOf(0, 1, 3, 5, 6, 7)

    }

    var user: User? = null
    var room: FullRoomBean? = null
    var userInRoom: UserInRoomInfo? = null
    var adapter: UserAdminAdapter? = null

    override fun getLayoutId(): Int = R.layout.room_super_admin_option

    override fun getWidthLayout(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getHeightLayout(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // From API 33 the user is read through getUserArgument and cast to User?. Below that,
            // the older getParcelable("user") overload is used. room and userInRoom use that older
            // overload on every version.
            user = if (Build.VERSION.SDK_INT >= 33) {
                getUserArgument(arguments) as User?
            } else {
                arguments.getParcelable("user")
            }
            room = arguments.getParcelable("room")
            userInRoom = arguments.getParcelable("user_in_room")
            // Muting and kicking out need a room
            if (room == null) {
                defaultOptions.remove(2)
                defaultOptions.remove(4)
            }
        }
    }

    override fun initViews(view: View?) {
        val list = view?.findViewById<RecyclerViewWrapper>(R.id.super_admin_list)
        list?.layoutManager = LinearLayoutManager(context)
        // The adapter is handed defaultOptions itself, not a copy, so the rows show whatever that
        // companion list holds at this moment.
        adapter = UserAdminAdapter(R.layout.room_layout_admin_text, defaultOptions)
        list?.adapter = adapter
        // The listener is given this dialog, which lets it read user, room and userInRoom when a
        // row is tapped.
        adapter?.setOnItemClickListener(SuperAdminUserOptionClickListener(this))
    }

    class UserAdminAdapter(layoutResId: Int, data: MutableList<Int>) :
        BaseTorririxQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: Int?) {
            // Any code outside 0 to 7, or a null item, sets the row text to null.
            helper.setText(
                R.id.text, when (item) {
                    0 -> ResourceHelper.getString(R.string.delete_user_name)
                    1 -> ResourceHelper.getString(R.string.delete_user_avatar)
                    2 -> ResourceHelper.getString(R.string.user_mute)
                    3 -> ResourceHelper.getString(R.string.ban_user_account)
                    4 -> ResourceHelper.getString(R.string.kick_out)
                    5 -> ResourceHelper.getString(R.string.ban_user_device)
                    6 -> ResourceHelper.getString(R.string.delete_user_sign)
                    7 -> ResourceHelper.getString(R.string.limit_user_edit_profile)
                    else -> null
                }
            )
        }
    }


    class DeleteNameConfirmListener(private val fragment: SuperAdminUserOptionDialog) :
        ConfirmDialog.ButtonListener() {
        override fun onConfirm(dialog: ConfirmDialog): Boolean {
            // This runs in the activity's lifecycleScope, not the fragment's. If the fragment is
            // already detached, activity is null and no request is launched.
            fragment.activity?.lifecycleScope?.launch {
                // If the user or its id is null, no request is sent and no toast appears.
                fragment.user?.id?.let {
                    withHttpResultContext { adminDeletUserName(it) }.simpleToast()
                }
            }
            // This returns false at once, before the launched request completes. What false means
            // is up to ConfirmDialog.
            return false
        }
    }

    class DeleteAvatarConfirmListener(private val fragment: SuperAdminUserOptionDialog) :
        ConfirmDialog.ButtonListener() {
        override fun onConfirm(dialog: ConfirmDialog): Boolean {
            // This follows the same pattern as the name listener: it uses the activity scope,
            // needs a user id, and shows the result as a toast.
            fragment.activity?.lifecycleScope?.launch {
                fragment.user?.id?.let {
                    withHttpResultContext { adminDeleteUserAvatarCoroutine(it) }.simpleToast()
                }
            }
            return false
        }

    }


    class DeleteSignConfirmListener(private val fragment: SuperAdminUserOptionDialog) :
        ConfirmDialog.ButtonListener() {
        override fun onConfirm(dialog: ConfirmDialog): Boolean {
            // Unlike the other two listeners, this one uses the fragment's own lifecycleScope. The
            // coroutine is therefore cancelled when this dialog is destroyed, even if the request
            // is still running.
            fragment.lifecycleScope.launch {
                fragment.user?.id?.let {
                    withHttpResultContext { adminDeleteUserSign(it) }.simpleToast()
                }
            }
            return false
        }
    }

}
