package club.dratenia.mgvoice.m_room.widget.match

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import app.match.animation.AnimationStarter
import com.airbnb.lottie.LottieAnimationView

/**
 * The match screen's heartbeat line: a Lottie animation whose every finished beat hands over to
 * the listener (the match spin, or the exit animation once the guide has started).
 */
class HeartbeatAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : LottieAnimationView(context, attrs) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    private var heartbeatListener: AnimationStarter? = null

    init {
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                heartbeatListener?.play()
            }
        })
    }

    fun setHeartbeatListener(listener: AnimationStarter?) {
        heartbeatListener = listener
    }

    fun stopAnimation() {
        cancelAnimation()
    }
}
