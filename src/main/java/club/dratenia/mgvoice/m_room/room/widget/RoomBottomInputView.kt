/*
 * Builds the room's bottom input bar from a layout. At rest it shows a tappable placeholder text,
 * while the edit field and the send button stay hidden. Clicks on the child views go to handler
 * objects that receive this view and an integer code. setExpressionMode puts the bar back into the
 * placeholder state, swaps the expression icon and rebinds that button with the mode it was given.
 */
package club.dratenia.mgvoice.m_room.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.m_room.widget.RoomInputEditText

import countdown.picker.ButtonClickRouter
import countdown.picker.ClickActionRouter
import countdown.picker.ClickDispatcher

import app.common.resource.ClickHandler

import app.allenix.listeners.GoldWheelClickListener

import app.chat.view.setGone
import app.room2.EditorActionListener
import app.room2.ExpressionToggleListener

class RoomBottomInputView : FrameLayout {
    val atIcon: BaseImageView?
    @JvmField val editText: RoomInputEditText?
    val originText: TextView?
    val expressionButton: ImageView?
    val sendButton: ImageView?
    var onSendClickListener: RoomBottomView.OnOriginClickListener? = null

    companion object {
        const val INITIAL_STATE: Int = 0
    }

    /**
     * The init block runs after this super call, so every instance is inflated and wired before
     * use.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0)

    init {
        LayoutInflater.from(context).inflate(R.layout.room_bottom_input_view_layout, this)
        atIcon = findViewById(R.id.bottom_at_ic)
        editText = findViewById(R.id.bottom_origin_edit_id)
        originText = findViewById(R.id.bottom_origin_origin_text_id)
        expressionButton = findViewById(R.id.bottom_input_expression)
        sendButton = findViewById(R.id.bottom_input_send)
        // The integer passed with this view is the only thing that sets these handlers apart.
        sendButton?.setOnClickListener(ClickHandler(this, 2))
        expressionButton?.setOnClickListener(GoldWheelClickListener(this, 1))
        originText?.setOnClickListener(ButtonClickRouter(this, 2))

        editText?.setOnClickListener(ClickActionRouter(this, 1))

        //init view
        sendButton?.visibility = View.GONE
        editText?.visibility = View.GONE
        originText?.visibility = View.VISIBLE
        // The watcher and the editor-action listener are attached once, here, for the life of the
        // view.
        editText?.addTextChangedListener(AtMentionWatcher(this))
        atIcon?.setOnClickListener(ClickDispatcher(this, 1))
        editText?.setOnEditorActionListener(EditorActionListener(this))
    }

    fun setExpressionMode(isExpressionMode: Boolean) {
        // Focus is cleared before the field is hidden.
        editText?.clearFocus()
        editText?.visibility = View.GONE
        originText?.visibility = View.VISIBLE
        sendButton?.visibility = View.GONE
        // The placeholder shows the typed text, or the hint when nothing has been typed.
        originText?.text = editText?.text.toString().let { text ->
            if (text.isNotEmpty()) text else editText?.hint.toString()
        }
        expressionButton?.setImageResource(
            if (isExpressionMode) R.drawable.ic_room_bottom_keyboard else R.drawable.ic_room_bottom_expression
        )
        // A new listener is made on each call, holding the mode passed in, so the next tap knows
        // which state it leaves.
        expressionButton?.setOnClickListener(ExpressionToggleListener(isExpressionMode, this))
        // The mention icon is hidden here, and nothing in this class shows it again.
        atIcon.setGone()
    }
}
