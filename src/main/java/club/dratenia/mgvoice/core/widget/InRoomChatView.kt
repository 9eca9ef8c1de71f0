/*
 * Chat-page variant of InRoomView. It inflates its own layout holding a container, a label and a
 * circular icon. updateMicState then changes all three together: the container's background, the
 * icon drawable and the label text, one set for being on the mic and one for being only in the
 * room.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import app.binding2.ImagePipelineInitializer

class InRoomChatView : InRoomView {

    var textView: TextView? = null
    var containerView: View? = null

    constructor(ctx: Context, attrs: AttributeSet?) : this(
        ctx,
        attrs,
        0
    )

    constructor(
        ctx: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(ctx, attrs, 0) {
        statTag = "imPage"
    }

    override fun initImageView() {
        LayoutInflater.from(context).inflate(R.layout.layout_in_room_chat, this, true)
        containerView = findViewById(R.id.user_home_in_room_container)
        textView = findViewById(R.id.user_home_in_room)
        // If the layout has no icon view, mImageView is left as it was and no icon is loaded.
        findViewById<BaseImageView>(R.id.img_room_icon_id)?.let {
            mImageView = it
            ImagePipelineInitializer.createViewRequest(R.drawable.ic_user_in_room, it)
                .apply {
                    placeholderResId = R.drawable.ic_user_home_in_room
                    circular = true
                }
                .load()
        }
    }

    override fun updateMicState(liveUser: ObservableUser) {
        // Everything below, the container background and label included, runs only when an image
        // view exists.
        mImageView?.let {
            if (liveUser.isOnMic) {
                containerView?.setBackgroundResource(R.drawable.user_home_on_mic_shape)
                // The placeholder is the same drawable as the image, so the on-mic icon shows
                // while loading too.
                ImagePipelineInitializer.createViewRequest(R.drawable.ic_user_home_on_mic, it)
                    .apply {
                        placeholderResId = R.drawable.ic_user_home_on_mic
                        circular = true
                    }
                    .load()
                textView?.setText(R.string.user_on_mike)
            } else {
                containerView?.setBackgroundResource(R.drawable.user_home_in_room_shape)
                ImagePipelineInitializer.createViewRequest(R.drawable.ic_user_in_room, it)
                    .apply {
                        placeholderResId = R.drawable.ic_user_home_in_room
                        circular = true
                    }
                    .load()
                textView?.setText(R.string.user_in_room)
            }
        }
    }
}
