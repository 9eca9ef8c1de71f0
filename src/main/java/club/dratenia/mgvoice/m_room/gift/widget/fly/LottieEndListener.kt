/*
 * When a biz_type 13 gift flight ends, this resets the draw view and detaches it only when the
 * overlay holds more than 100 children. It then loads the receiver seat's Lottie from the ".zip"
 * URL, if a Lottie was prepared.
 */
package club.dratenia.mgvoice.m_room.gift.widget.fly

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import club.dratenia.mgvoice.core.widget.AutoPauseLottieView

import app.anim.LottieHelper

class LottieEndListener(
    private val flyView: GiftFlyViewV2, private val drawView: FlayDrawViewV2,
    private val needLottie: Boolean, private val lottie: AutoPauseLottieView?,
    private val idea_uri: String
) : AnimatorListenerAdapter(){

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        //子视图超过100个时移除，否则留作复用
        val remove = flyView.childCount > 100
        drawView.reset()
        if (remove){
            flyView.removeView(drawView)
        }
        //飞行结束后在收礼人位置播放 lottie
        if (needLottie && lottie != null && !lottie.isAnimating){
            LottieHelper.loadUrlAnimation(flyView.context, idea_uri, lottie)
        }
    }
}
