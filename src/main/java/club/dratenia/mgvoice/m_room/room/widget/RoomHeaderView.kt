/*
 * Header bar for a room screen that inflates its layout into itself, finds the room info, share
 * and close children, and gives each a click listener built from this view and a number. The
 * HeaderClickListener interface and the onHeaderClickListener field carry close, info and share
 * callbacks set from outside. setCollectVisible writes through to the child RoomInfoView, keeping
 * its collected flag and its collect button's visibility in step.
 */
package club.dratenia.mgvoice.m_room.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import app.store.dialogs.MultiActionClickListener
import app.store.dialogs.RoomClickListener
import app.room.adapter.RoomIdentityClickListener

class RoomHeaderView : FrameLayout {

    val roomInfoView: RoomInfoView?
    private val shareView: ImageView?
    var onHeaderClickListener: HeaderClickListener? = null

    constructor(context: Context, attribute: AttributeSet?) : super(context, attribute, 0) {
        LayoutInflater.from(context).inflate(R.layout.room_header_view_layout, this, true)
        roomInfoView = findViewById(R.id.room_info_view_id)
        shareView = findViewById(R.id.room_share_id)
        val closeView = findViewById<ImageView>(R.id.room_close_id)
        closeView?.setOnClickListener(MultiActionClickListener(this, 2))
        shareView?.setOnClickListener(RoomClickListener(this, 1))
        roomInfoView?.setOnClickListener(RoomIdentityClickListener(this, 1))
        val appContext = AppContextHolder.context
    }

    fun getShareView(): View? = shareView

    /**
     * For example, true stores collected = true and hides the collect button (GONE), and false
     * shows it again. If the info view or its binding is absent, the call does nothing.
     */
    fun setCollectVisible(collected: Boolean) {
        roomInfoView?.run {
            this.collected = collected
            binding?.run {
                roomCollectId?.visibility = if (collected) View.GONE else View.VISIBLE
            }
        }
    }

    interface HeaderClickListener {
        fun onCloseClick()
        fun onInfoClick()
        fun onShareClick()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // A press asks every ancestor not to intercept the gesture, and lifting the finger
            // allows interception again.
            MotionEvent.ACTION_DOWN -> requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP -> requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(event)

    }
}
