/*
 * Shows a bottom-anchored dialog with the user who invited the current user onto the mic, plus
 * reject and accept buttons. room, userInRoom and inviter are each resolved lazily through a
 * provider bound to this dialog. initViews binds the inviter's avatar and name, wires both
 * buttons, registers an EventBus listener that dismisses the dialog, and records a popup-show
 * stat. Each button launches a task in lifecycleScope: accept calls payForMember and then either
 * joins and runs AcceptUpMicCoroutine, or dismisses and opens JoinRoomConfirmDialog; reject calls
 * rejectMicInvite, records stats, disposes the listener and dismisses. onDestroyView disposes the
 * listener and clears the field.
 */
package club.dratenia.mgvoice.m_room.room.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.room_info_dialog.JoinRoomConfirmDialog
import eventbus.EventBus
import eventbus.EventListener
import app.common.withHttpResultContext
import kotlinx.coroutines.launch
import app.room.api.payForMember
import app.room.api.rejectMicInvite
import app.room.dialog2.AcceptUpMicCoroutine
import roomdialog.InviteUpMicInviterProvider
import app.room.dialog2.InviteUpMicRoomInfoProvider
import app.room.dialog2.InviteUpUserInfoProvider
import torririx.statJoinClub
import torririx.statOperateMic

class InviteUpMicDialog : BaseDialogFragment() {

    /**
     * The provider runs on the first read and the value is cached, so initViews and both tasks see
     * the same room.
     */
    val room: FullRoomBean by lazy(InviteUpMicRoomInfoProvider(this))

    val userInRoom: UserInRoomInfo by lazy(InviteUpUserInfoProvider(this))

    val inviter: User by lazy(InviteUpMicInviterProvider(this))

    /**
     * Set in initViews so that RejectInviteUpMicTask and onDestroyView can dispose the EventBus
     * registration; null before initViews and after onDestroyView.
     */
    var acceptListener: InviteUpMicDismissListener? = null

    override fun getLayoutId(): Int {
        return R.layout.room_dialog_rcv_invite_mic
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCanOutCancelable(): Boolean {
        return false
    }

    /**
     * The view is nullable, so each lookup is safe-called; a null view or a missing id leaves that
     * widget unbound without throwing.
     */
    override fun initViews(view: View?) {
        val inviterAvatar = view?.findViewById<CommonAvatarView>(R.id.dialog_invite_mic_avatar)
        val inviterName = view?.findViewById<TextView>(R.id.dialog_invite_mic_name)
        val optCancel = view?.findViewById<DrawableButton>(R.id.dialog_invite_mic_cancel)
        val optAccept = view?.findViewById<DrawableButton>(R.id.dialog_invite_mic_confirm)

        inviterAvatar?.also {
            it.bindAvatar(inviter)
        }

        inviterName?.text = inviter.name

        optCancel?.apply {
            setBackgroundResource(R.drawable.bg_button_negative)
            setOnClickListener(InviteUpMicClickListener())
        }
        optAccept?.setOnClickListener(InviteUpMicPermissionClickListener())

        // Once registered, any post of tag_accept_invite_up_mic dismisses this dialog, whatever
        // its payload.
        val listener = InviteUpMicDismissListener()
        EventBus.observe("tag_accept_invite_up_mic", listener)
        acceptListener = listener

        val roomId: String = room.id
        val uid: String = room.creator_id
        val trackMap = HashMap<String, Any>()
        trackMap["torririx_popName_var"] = "beInviteUpMicPopup"
        // An empty creator_id is reported as "-1"; for example, "" gives hostId "-1", while "123"
        // is sent unchanged.
        trackMap["torririx_hostId_var"] = if (uid.isEmpty()) "-1" else uid
        trackMap["torririx_roomId_var"] = roomId
        SalamStatManager.getInstance().statEvent("torririx_popShow", trackMap)
    }

    /**
     * 以协程接受连麦
     */
    class AcceptInviteUpMicTask(private val dialog: InviteUpMicDialog) {

        /**
         * Suspends on the payment request, and its success decides between joining and the confirm
         * dialog.
         */
        suspend fun run() {
            val roomId = dialog.room.id.toString()

            // The request map is always {"fees": 0}.
            val fee = 0
            val map = hashMapOf(Pair("fees", fee))

            val hasPaid = withHttpResultContext { payForMember(roomId, map) }
            if (hasPaid.successFul) {
                // 进入音频间
                dialog.room.statJoinClub(0, (dialog.activity as? RoomActivity)?.getRoomSourceName())
                EventBus.post("TAG_JOIN_ROOM_CHANGED", true)
                // Runs in a separate coroutine, so this run returns without waiting for the up-mic
                // flow to finish.
                dialog.lifecycleScope.launch { AcceptUpMicCoroutine(dialog).run() }
            } else {
                // 去付款
                dialog.dismiss()
                // dismiss is called before the confirm dialog is shown, and dialog.activity is
                // read after the dismiss.
                JoinRoomConfirmDialog.newInstance(dialog.userInRoom, dialog.room, 24).show(dialog.activity)
            }
        }
    }

    /**
     * 以协程拒绝连麦
     */
    class RejectInviteUpMicTask(private val dialog: InviteUpMicDialog) {
        /**
         * Only the refusePaUpS stat depends on the request succeeding; the reject event, the
         * listener disposal and the dismiss happen either way.
         */
        suspend fun run() {
            val roomId = dialog.room.id.toString()

            val hasRefused = withHttpResultContext { rejectMicInvite(roomId) }

            if (hasRefused.successFul) {
                // 统计拒绝成功
                dialog.room.statOperateMic("refusePaUpS")
            }

            val eventInfo = mapOf(
                Pair<String, Any>("torririx_roomId_var", dialog.room.id),
                Pair<String, Any>("torririx_hostId_var", dialog.room.creator_id),
                Pair<String, Any>("torririx_operateType_var", "beInvite")
            )
            SalamStatManager.getInstance()
                .statEvent("torririx_rejectInviteUpMic", eventInfo)

            dialog.acceptListener?.dispose()
            //拒绝时收起该弹窗
            dialog.dismiss()
        }
    }

    /**
     * Handles the reject button by running the task in lifecycleScope, so it is cancelled if the
     * dialog's lifecycle reaches DESTROYED mid-request.
     */
    private inner class InviteUpMicClickListener() : View.OnClickListener {
        override fun onClick(v: View?) {
            // 拒绝连麦
            lifecycleScope.launch {
                RejectInviteUpMicTask(this@InviteUpMicDialog).run()
            }
        }
    }

    private inner class InviteUpMicPermissionClickListener() : View.OnClickListener {
        override fun onClick(v: View?) {
            // 接受连麦
            lifecycleScope.launch {
                AcceptInviteUpMicTask(this@InviteUpMicDialog).run()
            }
        }
    }

    /**
     * Ends the registration made in initViews, so later accept events no longer reach this dialog.
     */
    override fun onDestroyView() {
        acceptListener?.dispose()
        acceptListener = null
        super.onDestroyView()
    }

    /* 收到接受上麦事件时关闭弹窗 */
    inner class InviteUpMicDismissListener() : EventListener<Any>() {
        override fun onEvent(data: Any) {
            dismiss()
        }
    }

}
