/*
 * Frame layout that swallows every touch: dispatchTouchEvent returns true without calling super,
 * so no child receives events, and the other two overrides also report each event as consumed.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckydraw.flipper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * description : BlockTouchLayout 拦截并消费所有触摸事件
 */
class BlockTouchLayout constructor(
    mContext: Context,
    attr: AttributeSet?
) : FrameLayout(mContext, attr, 0) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

}
