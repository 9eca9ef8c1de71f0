/*
 * Builds a bottom-anchored, full-width invite dialog from inviter data and room data that lazy
 * properties fetch on first use, then sends a popup-show stat event. initViews is where
 * inviterInfo and fullRoom are first read, so their suppliers must be able to resolve by the time
 * the view exists. The cancel and confirm buttons get listeners built with this dialog, and the
 * extension in InviteDismissAction.kt also reads fullRoom.
 */
package club.dratenia.mgvoice.m_room.room.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.quadelio.DialogArgSupplier
import app.quadelio.RoomUserArgSupplier
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.m_room.model.message.BecomeInviterInfo
import app.store.dialogs.InviteRejectClickListener
import app.room.dialog2.BecomeInviterInfoProvider
import app.room.dialog3.DialogActionClickListener

class BecomeInviterDialog : BaseDialogFragment() {

    /**
     * Every lookup and assignment uses safe calls, so a null root or a missing view skips that
     * part instead of throwing.
     */
    override fun initViews(root: View?) {
        val dialogInviteMicAvatar =
            root?.findViewById<CommonAvatarView>(R.id.dialog_invite_mic_avatar)
        val dialogInviteMicName = root?.findViewById<TextView>(R.id.dialog_invite_mic_name)
        val dialogInviteMicDesc = root?.findViewById<TextView>(R.id.dialog_invite_mic_desc)
        val dialogInviteMicTips = root?.findViewById<TextView>(R.id.dialog_invite_mic_tips)
        val dialogInviteMicConfirm = root?.findViewById<DrawableButton>(R.id.dialog_invite_mic_confirm)
        val dialogInviteMicCancel = root?.findViewById<DrawableButton>(R.id.dialog_invite_mic_cancel)

        dialogInviteMicAvatar?.bindAvatar(inviterInfo.user)
        dialogInviteMicName?.text = (inviterInfo.user?.name)
        dialogInviteMicDesc?.text = (inviterInfo.title?.compatContent)
        dialogInviteMicTips?.text = (inviterInfo.tips?.compatContent)
        // TextUtils.isEmpty treats null and an empty string alike, so a missing tips object or
        // empty content hides the row.
        dialogInviteMicTips?.visibility =
            if (TextUtils.isEmpty(inviterInfo.tips?.compatContent)) View.GONE else View.VISIBLE

        dialogInviteMicCancel?.setOnClickListener(InviteRejectClickListener(this, 1))
        dialogInviteMicConfirm?.setOnClickListener(DialogActionClickListener(this, 1))

        // report that the popup was shown
        val roomId = fullRoom.id
        val creatorId = fullRoom.creator_id
        val params = HashMap<String, Any>()
        params["torririx_popName_var"] = "inviteSendGiftPopup"
        // An empty creator id is reported as "-1"; any other id, e.g. "42", is passed through as
        // it is.
        params["torririx_hostId_var"] = if (creatorId.isEmpty()) "-1" else creatorId
        params["torririx_roomId_var"] = roomId
        SalamStatManager.getInstance().statEvent("torririx_popShow", params)

    }

    /**
     * Fetched and cast on first access; a supplier result of another type throws
     * ClassCastException at that point, which is inside initViews.
     */
    val fullRoom: FullRoomBean by lazy { DialogArgSupplier(this, 2).invoke() as FullRoomBean }
    /**
     * The supplier object itself is passed to lazy as the initializer function.
     */
    val lazyUser by lazy(RoomUserArgSupplier(this, 1))
    val inviterInfo: BecomeInviterInfo by lazy { BecomeInviterInfoProvider(this).invoke() as BecomeInviterInfo }

    override fun getLayoutId(): Int {
        return R.layout.room_dialog_invite_mic
    }

    override fun getWidthLayout(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCanOutCancelable(): Boolean {
        return true
    }
}
