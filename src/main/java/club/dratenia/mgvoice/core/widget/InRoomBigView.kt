/*
 * Large variant of InRoomView. It fills itself with a single image view and shows the on-mic state
 * only by changing that view's background drawable.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser

class InRoomBigView : InRoomView {

    constructor(ctx: Context, attrs: AttributeSet?) : this(
        ctx,
        attrs,
        0
    )

    constructor(
        ctx: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(ctx, attrs, 0)

    override fun initImageView() {
        // The view fills its parent, and both states use setBackgroundResource, so they sit behind
        // any image the view also shows.
        mImageView = BaseImageView(context).apply {
            setBackgroundResource(R.drawable.ic_in_room_big_bg)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            this@InRoomBigView.addView(this)
        }
    }

    override fun updateMicState(liveUser: ObservableUser) {
        if (liveUser.isOnMic) {
            mImageView?.setBackgroundResource(R.drawable.ic_in_room_on_mic_big_bg)
        } else {
            mImageView?.setBackgroundResource(R.drawable.ic_in_room_big_bg)
        }
    }
}
