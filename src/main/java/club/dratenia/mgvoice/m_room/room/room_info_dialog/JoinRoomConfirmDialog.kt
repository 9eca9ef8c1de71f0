/*
 * Shows a full-width, bottom-anchored dialog describing a room, built from Bundle arguments that
 * newInstance writes and the lazy fields read back by the same keys. initViews fills in the room
 * details, logs a popup-show stat event, then sets the join button's state. In the joined state, a
 * click calls the cancel-member API and on success redraws the button as not joined. In the
 * not-joined state, a click only closes the dialog.
 */
package club.dratenia.mgvoice.m_room.room.room_info_dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import app.image.DpConverter as DensityUtils
import app.chat.helper.loadRoomAvatar
import kotlinx.coroutines.launch
import app.room.api.cancelUserMember as cancelRoomMember
import app.common.withHttpResultContext
import app.toast.ToastFactory

/**
 * 加入房间确认弹窗
 */
class JoinRoomConfirmDialog : BaseDialogFragment() {

    /**
     * Read lazily on first access, so these fields only hold values once newInstance has set the
     * Bundle; each is null when arguments or its key is missing.
     */
    private val userInRoomInfo by lazy { arguments?.getParcelable<UserInRoomInfo>("UserInRoomInfo") }

    private val roomInfo by lazy { arguments?.getParcelable<FullRoomBean>("RoomInfo") }

    private val intentType by lazy { arguments?.getInt("IntentType") }

    private val upMicReason by lazy { arguments?.getInt("upMicReason") }

    private var joinButton: DrawableButton? = null

    override fun getLayoutId(): Int {
        return R.layout.room_dialog_confirm_join
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initViews(view: View?) {
        joinButton = view?.findViewById(R.id.confirm_dialog_join)
        roomInfo?.run {
            view?.findViewById<BaseImageView>(R.id.confirm_dialog_avatar)?.let {
                val avatar = icon
                loadRoomAvatar(it, avatar)
            }
            view?.findViewById<TextView>(R.id.confirm_dialog_user_name)?.let {
                it.text = nick
            }
            view?.findViewById<TextView>(R.id.confirm_dialog_user_id)?.let {
                it.text = showIdWithPrefix()
            }
            view?.findViewById<TextView>(R.id.guide_reason)?.let {
                // Visible only for intent types 1 and 2; the default 0 from newInstance, or any
                // other value, hides it.
                it.visibility = if (intentType == 1
                    || intentType == 2) View.VISIBLE else View.GONE
            }
            view?.findViewById<TextView>(R.id.confirm_dialog_member_count)
                ?.let {
                    it.text = String.format(getString(R.string.member_prefix), members_total)
                }

            val roomId: String = id
            val creatorId: String = creator_id

            val ext = hashMapOf<String, Any>(
                "torririx_popName_var" to "joinClub",
                "torririx_hostId_var" to (if (creatorId.isNullOrEmpty()) "-1" else creatorId),
                "torririx_roomId_var" to roomId
            )
            SalamStatManager.getInstance().statEvent("torririx_popShow", ext)

        }

        // 角色为空字符串表示尚未加入
        updateJoinButton(userInRoomInfo?.role != "")
    }

    /**
     * Sends the current user id to the cancel-member API for this room; withHttpResultContext
     * wraps the call in a result that carries successFul and errMsg.
     */
    private suspend fun cancelUserMember() {
        val roomId = roomInfo?.id.toString()
        val userId = UserCenterManager.getId()
        val param = hashMapOf("user_id" to userId)
        val result = withHttpResultContext { cancelRoomMember(roomId, param) }
        // Only success moves the button to the not-joined state; otherwise it stays joined and the
        // error text, or "fail" when there is none, is shown as a toast.
        if (result.successFul) {
            updateJoinButton(false)
        } else {
            ToastFactory.makeToast(activity, result.errMsg ?: "fail", 1).show()
        }
    }

    /**
     * Restyles the same button for either state and replaces its click listener each time, so a
     * later call switches its behaviour; initViews passes true for any role except the empty
     * string, including when userInRoomInfo is null.
     */
    private fun updateJoinButton(hasJoinedRoom: Boolean) {
        joinButton?.run {
            if (hasJoinedRoom) {
                setBackgroundResource(R.drawable.bg_button_negative)
                setTextColor(this@JoinRoomConfirmDialog.resources.getColor(R.color.secondaryText))
                text = getString(R.string.joined)
                setDrawable(
                    this@JoinRoomConfirmDialog.resources.getDrawable(R.drawable.ic_room_dialog_done),
                    DensityUtils.dp2px(24f),
                    DensityUtils.dp2px(24f)
                )
                setOnClickListener {
                    // Runs in the fragment's lifecycleScope, so the suspending call is cancelled
                    // when the fragment is destroyed.
                    lifecycleScope.launch { cancelUserMember() }
                }
            } else {
                this.setBackgroundResource(R.drawable.bg_join_button_positive)
                this.setTextColor(this@JoinRoomConfirmDialog.resources.getColor(R.color.white))
                // With no room info the label keeps its previous text; a gold_cost_for_member of
                // 50 fills the join_with_gold format with 50, while 0 or less shows the free-join
                // text.
                roomInfo?.let { room ->
                    if (room.gold_cost_for_member > 0) {
                        val join_with_gold = getString(R.string.join_with_gold)
                        text = join_with_gold.format(room.gold_cost_for_member)
                    } else {
                        text = getString(R.string.join_for_free)
                    }
                }
                setDrawable(
                    this@JoinRoomConfirmDialog.resources.getDrawable(R.drawable.ic_room_dialog_join),
                    DensityUtils.dp2px(24f),
                    DensityUtils.dp2px(24f)
                )
                setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    companion object {
        fun newInstance(
            userInRoomInfo: UserInRoomInfo?,
            roomInfo: FullRoomBean?,
            from: Int = 0,
            intentUpMicReason: Int? = null
        ): JoinRoomConfirmDialog {
            val fragment = JoinRoomConfirmDialog()
            fragment.arguments = Bundle().apply {
                putParcelable("UserInRoomInfo", userInRoomInfo)
                putParcelable("RoomInfo", roomInfo)
                putInt("IntentType", from)
                // A null reason is stored as -1 because putInt needs a non-null Int.
                putInt("upMicReason", intentUpMicReason ?: -1)
            }
            return fragment
        }
    }
}
