package club.dratenia.mgvoice.m_room.room.widget.enteranim

import android.animation.Animator

import app.chat.view.setInvisible
import app.chat.view.showView

/**
 * Cancel and end both report completion, so the queue advances even when the animation is
 * cancelled.
 */
class DefaultEnterAnimListener(private val layout: ComingDefaultEnterAnimLayout) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        layout.giftInfoView.setInvisible()
        layout.listener?.onComplete()
    }

    override fun onAnimationEnd(animation: Animator) {
        layout.giftInfoView.setInvisible()
        layout.listener?.onComplete()
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    /**
     * Gift info is shown only while the animation runs.
     */
    override fun onAnimationStart(animation: Animator) {
        layout.giftInfoView.showView()
    }
}
