/*
 * Shows a room's game code with copy, edit and lock controls, and is visible only for topic type
 * 1. bind drives everything: it forwards the room description as an announcement and then chooses
 * between an empty-code prompt and the code with lock-dependent controls. Finally it narrows those
 * controls by the user's role. Click handling lives in listener classes, each given the model,
 * this view and the room id.
 */
package club.dratenia.mgvoice.m_room.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.GameRoomInfoModel
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import club.dratenia.mgvoice.m_room.model.message.RoomAnnounceMessage

import app.room.callbacks.GameRoomCodeClickListener
import app.room.callbacks.GameRoomCodeCopyListener
import app.room.callbacks.GameRoomCodeEditClickListener
import app.room.callbacks.GameRoomCodeInputClickListener

import app.toast.ToastFactory

import app.common.setDirectionalDrawable

import app.room.contract.RoomController

class GameRoomCodeView(
    context: Context,
    attributeSet: AttributeSet,
) : ConstraintLayout(
    context,
    attributeSet,
    0
) {

    /**
     * Each child is nullable because findViewById returns null when the layout lacks that id, and
     * every use goes through ?. so a missing view is skipped.
     */
    private val emptyCodeText: TextView?
    private val codeText: TextView?
    private val lockText: TextView?
    private val editText: TextView?
    private val copyText: TextView?
    var roomCode: String? = null

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Replaces the toast's view with a custom layout whose text wraps to at most five lines
         * and then ends in an ellipsis, centred with zero offsets.
         */
        @JvmStatic
        fun showLockTips(self: GameRoomCodeView, s: String) {
            val oldToast = ToastFactory.makeToast(self.context, s, INITIAL_VALUE)
            oldToast.toast.setGravity(Gravity.CENTER, INITIAL_VALUE, INITIAL_VALUE)
            val view = LayoutInflater.from(self.context)
                .inflate(R.layout.layout_toast_game_code_lock_tips, null)
            (view.findViewById<View>(R.id.toast_textview) as TextView).apply {
                ellipsize = TextUtils.TruncateAt.END
                setMaxLines(5)
                text = s
                gravity = Gravity.CENTER
            }
            oldToast.toast.setView(view)
            oldToast.show()
        }
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_game_room_code_view, this, true)
        emptyCodeText = findViewById(R.id.tv_game_room_empty_code)
        codeText = findViewById(R.id.tv_game_room_code)
        lockText = findViewById(R.id.btn_game_room_code_lock)
        editText = findViewById(R.id.btn_game_room_edit_code)
        copyText = findViewById(R.id.btn_game_room_code_copy)
    }


    fun bind(
        roomId: String,
        code: String?,
        value: GameRoomInfoModel,
        userInRoomInfo: UserInRoomInfo?,
    ) {
        // roomCode stores the code argument, while the displayed text comes from value.code.
        roomCode = code
        val desc = value.desc
        if (desc != null) {
            val context = this.context
            // The description is announced only when the hosting context implements
            // RoomController, with an empty first field.
            if (context is RoomController) {
                context.onAnnounce(RoomAnnounceMessage("", desc))
            }
        }
        this.visibility = if (value.topicType == 1) {
            VISIBLE
        } else {
            GONE
        }

        // Any topic type other than 1 hides the whole view and returns, leaving the children as
        // they were.
        if (value.topicType != 1) {
            return
        }

        // With no code yet, only the empty prompt is shown, and tapping it goes to
        // GameRoomCodeInputClickListener.
        if (value.code.isNullOrEmpty()) {
            emptyCodeText?.visibility = VISIBLE
            emptyCodeText?.setOnClickListener(
                GameRoomCodeInputClickListener(value, this, roomId)
            )
            codeText?.visibility = GONE
            lockText?.visibility = GONE
            editText?.visibility = GONE
            copyText?.visibility = GONE
            return
        } 
        
        emptyCodeText?.visibility = GONE
        codeText?.text = String.format(
            context.getString(R.string.game_room_code),
            value.code
        )
        codeText?.visibility = VISIBLE

        // When locked, a lock icon is set beside the code, the toggle reads unlock and editing is
        // hidden. When unlocked, the icon is cleared, edit is shown and the toggle offers lock.
        if (value.codeIsLocked) {
            codeText?.apply {
                setDirectionalDrawable(
                    this@GameRoomCodeView.context.resources.getDrawable(R.drawable.ic_game_room_code_lock)
                )
            }

            lockText?.text = context.getString(R.string.unlock)
            editText?.visibility = GONE
        } else {
            codeText?.apply {
                setDirectionalDrawable(null)
            }
            editText?.visibility = VISIBLE
            lockText?.text = context.getString(R.string.lock)
        }
        copyText?.visibility = VISIBLE
        copyText?.setOnClickListener(
            GameRoomCodeCopyListener(value, this, roomId)
        )
        editText?.setOnClickListener(
            GameRoomCodeEditClickListener(value, this, roomId)
        )
        lockText?.setOnClickListener(
            GameRoomCodeClickListener(value, this, roomId)
        )
        // Managers and owners get both lock and edit, while other users lose the lock toggle and
        // keep edit as the lock state set it. With null user info, lockText keeps whatever
        // visibility it had before.
        if (userInRoomInfo != null) {
            if (userInRoomInfo.isManager || userInRoomInfo.isOwner) {
                lockText?.visibility = VISIBLE
                editText?.visibility = VISIBLE
            } else {
                lockText?.visibility = GONE
            }
        }
    }
}
