/*
 * Bottom-anchored dialog that lets the current room user change another user's room identity in
 * one of three ways: make manager, make ordinary member, or cancel the identity. initViews reads
 * the role from the lazily supplied UserInRoomInfo. That role decides whether the manager option
 * shows or the dialog closes, and initViews then wires each of the three option containers to
 * launch a suspend request on lifecycleScope. Each request posts the id from the "UserInfo"
 * argument as user_id to a room endpoint, shows a toast with the result and dismisses only on
 * success. It then reports a stat carrying the role field as initViews left it, so initViews must
 * run before any request.
 */
package club.dratenia.mgvoice.m_room.room.user_info_dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.room.api.cancelUserMember
import app.room.api.setUserManager
import app.room.api.setUserMember
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import app.room.adapter.RoomArgumentProvider
import app.room.adapter.RoomArgumentSupplier
import app.room.adapter.UserInRoomInfoProvider
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import app.common.withHttpResultContext
import kotlinx.coroutines.launch
import app.room.stat.ManageUserStat
import app.toast.ToastFactory

/**
 *
 * 设置房间身份弹框
 * 入参：Room和用户信息
 * 从中分析当前用户和目标用户的角色权重关系
 */
class SetRoomIdentityDialog : BaseDialogFragment() {

    /**
     * Arguments are read lazily, only on first use, and each provider is cast to the function type
     * that lazy expects.
     */
    val targetUserInfoLazy = lazy( UserInRoomInfoProvider(this) as () -> UserInRoomInfo? )
    /**
     * requireArguments throws when the fragment has no arguments, and the !! throws when the
     * "UserInfo" parcelable is absent.
     */
    val currentUserLazy = lazy { requireArguments().getParcelable<User>("UserInfo")!! }
    val roomIdLazy = lazy(RoomArgumentProvider(this, 0) as () -> String)
    val targetUserIdLazy = lazy (RoomArgumentSupplier(this, 0) as () -> String )

    /**
     * This role is reported with every stat event; it stays "host" unless initViews sees an
     * "admin" target, where it becomes "manager".
     */
    var role = "host"
    override fun getLayoutId(): Int = R.layout.dialog_set_room_identity

    override fun initViews(view: View?) {
        val tvSetRoomIdentityManager =
            view?.findViewById<ConstraintLayout>(R.id.set_room_identity_manager_container)

        // Example: role "owner" shows the manager option and keeps role "host"; "admin" hides it
        // and sets role "manager"; null or any other role dismisses the dialog, yet the click
        // listeners below are still attached.
        when (targetUserInfoLazy.value?.role) {
            "owner" -> {
                //显示设为管理
                tvSetRoomIdentityManager?.visibility = View.VISIBLE
            }
            "admin" -> {
                //隐藏设为管理
                tvSetRoomIdentityManager?.visibility = View.GONE
                role = "manager"
            }
            else -> {
                //无权操作
                dismiss()
            }
        }
        // Each click launches a new coroutine, so repeated taps send repeated requests.
        tvSetRoomIdentityManager?.setOnClickListener {
            lifecycleScope.launch { setManager() }
        }
        view?.findViewById<ConstraintLayout>(R.id.set_room_identity_member_container)
            ?.setOnClickListener {
                lifecycleScope.launch { setMember() }
            }
        view?.findViewById<ConstraintLayout>(R.id.set_room_identity_cancel_container)
            ?.setOnClickListener {
                lifecycleScope.launch { cancelIdentity() }
            }
    }

    internal suspend fun setManager() {
        val roomId = roomIdLazy.value.toString()
        // The user_id sent comes from the "UserInfo" argument, while the stat below names
        // targetUserIdLazy as the target.
        val targetUserId = currentUserLazy.value.id
        val params = hashMapOf(Pair("user_id", targetUserId))
        // The branches below read successFul and errMsg from the result that withHttpResultContext
        // returns.
        val httpResult = withHttpResultContext { setUserManager(roomId, params) }
        if (httpResult.successFul) {
            ToastFactory.makeToast(
                activity,
                getString(R.string.setting_success),
                Toast.LENGTH_LONG
            ).show()
            // The dialog is dismissed only on success, so after a failure it stays open for
            // another try.
            dismiss()
        } else {
            ToastFactory.makeToast(activity, httpResult.errMsg, Toast.LENGTH_LONG).show()
        }
        // The report is sent after both success and failure, with the action name as the last
        // argument.
        ManageUserStat.reportManageUser(
            roomId,
            targetUserIdLazy.value,
            role,
            currentUserLazy.value.id,
            "setManager"
        )
    }

    /**
     * Same flow as setManager but against setUserMember, reported as "setMember".
     */
    internal suspend fun setMember() {
        val roomId = roomIdLazy.value.toString()
        val targetUserId = currentUserLazy.value.id
        val params = hashMapOf(Pair("user_id", targetUserId))
        val httpResult = withHttpResultContext { setUserMember(roomId, params) }
        if (httpResult.successFul) {
            ToastFactory.makeToast(
                activity,
                getString(R.string.setting_success),
                Toast.LENGTH_LONG
            ).show()
            dismiss()
        } else {
            ToastFactory.makeToast(activity, httpResult.errMsg, Toast.LENGTH_LONG).show()
        }
        ManageUserStat.reportManageUser(
            roomId,
            targetUserIdLazy.value,
            role,
            currentUserLazy.value.id,
            "setMember"
        )
    }

    /**
     * Unlike setManager and setMember, the whole flow sits in a try. Any Exception from the
     * request, toast or report becomes a toast of its message instead of leaving the coroutine.
     */
    internal suspend fun cancelIdentity() {
        try {
            val roomId = roomIdLazy.value.toString()
            val targetUserId = currentUserLazy.value.id
            val params = hashMapOf(Pair("user_id", targetUserId))
            val httpResult = withHttpResultContext { cancelUserMember(roomId, params) }
            if (httpResult.successFul) {
                ToastFactory.makeToast(
                    activity,
                    getString(R.string.setting_success),
                    Toast.LENGTH_LONG
                ).show()
                dismiss()
            } else {
                ToastFactory.makeToast(activity, httpResult.errMsg, Toast.LENGTH_LONG).show()
            }
            ManageUserStat.reportManageUser(
                roomId,
                targetUserIdLazy.value,
                role,
                currentUserLazy.value.id,
                "cancelIdentity"
            )
        } catch (e: Exception) {
            ToastFactory.makeToast(activity, e.message, Toast.LENGTH_LONG).show()
        }
    }


    /**
     * The result is a full-width, content-height sheet anchored to the bottom of the window.
     */
    override fun getHeightLayout(): Int = WindowManager.LayoutParams.WRAP_CONTENT
    override fun getWidthLayout(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getGravity(): Int = Gravity.BOTTOM

}
