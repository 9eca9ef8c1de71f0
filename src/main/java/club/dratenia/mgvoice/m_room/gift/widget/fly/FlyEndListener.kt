/*
 * When a gift flight animation ends, this resets the draw view and leaves it in the overlay for
 * reuse. It detaches the view only when the overlay holds more than 100 children.
 */
package club.dratenia.mgvoice.m_room.gift.widget.fly

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class FlyEndListener(private val flyView: GiftFlyViewV2, private val drawView: FlayDrawViewV2
) : AnimatorListenerAdapter(){

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        //子视图超过100个时移除，否则留作复用
        val remove = flyView.childCount > 100
        drawView.reset()
        if (remove){
            flyView.removeView(drawView)
        }
    }
}
