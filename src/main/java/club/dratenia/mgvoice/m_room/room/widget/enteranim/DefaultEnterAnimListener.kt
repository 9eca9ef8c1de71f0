package club.dratenia.mgvoice.m_room.room.widget.enteranim

import android.animation.Animator

import app.chat.view.setInvisible
import app.chat.view.showView

/**
 * Cancel and end both report completion, once per run, so the queue advances even when the
 * animation is cancelled.
 */
class DefaultEnterAnimListener(private val layout: ComingDefaultEnterAnimLayout) : Animator.AnimatorListener {
    private var completed = false

    override fun onAnimationCancel(animation: Animator) {
        layout.giftInfoView.setInvisible()
        notifyComplete()
    }

    private fun notifyComplete() {
        if (completed) return
        completed = true
        layout.listener?.onComplete()
    }

    override fun onAnimationEnd(animation: Animator) {
        layout.giftInfoView.setInvisible()
        notifyComplete()
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    /**
     * Gift info is shown only while the animation runs.
     */
    override fun onAnimationStart(animation: Animator) {
        completed = false
        layout.giftInfoView.showView()
    }
}
