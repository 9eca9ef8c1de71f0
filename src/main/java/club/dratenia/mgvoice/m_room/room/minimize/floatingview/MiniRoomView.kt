/*
 * Displays a floating view with magnet behaviour for a minimized room, showing the room avatar and
 * an animated indicator. Tapping it reopens the room. The init block sets the status-bar height as
 * minY and inflates the layout. Callers should assign roomImageUrl and roomId before the view is
 * attached, because onAttachedToWindow loads the avatar from roomImageUrl. setIconImage loads the
 * avatar from a resource id instead.
 */
package club.dratenia.mgvoice.m_room.room.minimize.floatingview

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import app.binding2.ImagePipelineInitializer
import app.room.dialogs.MiniRoomCallback
import com.alibaba.android.arouter.launcher.ARouter
import app.common.context.AppContextHolder

class MiniRoomView(context: Context) : FloatingMagnetView(context, null, 0) {
    private val avatarView: BaseImageView
    private val animView: ImageView?
    var roomId: String
    var roomImageUrl: String
    var callback: MiniRoomCallback? = null

    init {
        magnetAnimator = MagnetAnimator(this)
        val viewContext = getContext()
        // 状态栏高度
        val identifier = viewContext.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the system dimension is not found, and in that case the
        // lower bound falls back to 0.
        minY = if (identifier > 0) viewContext.resources.getDimensionPixelSize(identifier) else 0
        isClickable = true
        updateScreenBounds()
        // Both start empty. Callers must set them before the view is attached or tapped.
        roomImageUrl = ""
        roomId = ""
        LayoutInflater.from(context).inflate(R.layout.view_mini_room_layout, this, true)
        avatarView = findViewById(R.id.iv_room_avatar)
        val idView = findViewById<TextView>(R.id.room_mini_room_id)
        animView = findViewById(R.id.room_mini_anim)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        visibility = VISIBLE
        // The avatar is loaded with a placeholder and a fade-in. If roomImageUrl is never set, the
        // request uses an empty URL.
        val request = ImagePipelineInitializer.createViewUrlRequest(avatarView, roomImageUrl)
        request.placeholderResId = R.drawable.ic_placeholder_room_avatar
        request.fadeEnabled = true
        request.load()
        val animView = animView
        val drawable =
            if (animView != null) animView.background else null
        // The indicator starts animating only if its background is a frame animation.
        if (drawable is AnimationDrawable) {
            drawable.start()
        }
        AppContextHolder.context
    }

    /**
     * 点击事件监听器，单机回直接跳房间
     */
    override fun onSingleTap() {

        // The tap navigates to the room only when a callback is set. The callback is never invoked
        // here.
        if (callback != null) {
            ARouter.getInstance()
            ARouter.getInstance().build("/room/room")
                .withString("room_id", roomId)
                .withString("from", "mini")
                .navigation()
        }
    }

    /**
     * Works like the attach-time load, but takes a resource id instead of a URL, and restarts the
     * indicator animation as well.
     */
    fun setIconImage(id: Int) {
        val request = ImagePipelineInitializer.createViewRequest(id, avatarView)
        request.placeholderResId = R.drawable.ic_placeholder_room_avatar
        request.fadeEnabled = true
        request.load()
        val animView = animView
        val drawable =
            if (animView != null) animView.background else null
        if (drawable is AnimationDrawable) {
            drawable.start()
        }
    }
}
