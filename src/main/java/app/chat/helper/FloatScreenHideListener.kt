package app.chat.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.chat.view.setInvisible
import club.dratenia.mgvoice.core.widget.FloatScreenContainerView

class FloatScreenHideListener(val view: FloatScreenContainerView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Scroll offset and currentBean are cleared before showNext. The next item therefore
        // starts at 0 with no leftover bean.
        view.apply {
            setInvisible()
            binding?.floatContent?.apply {
                scrollTo(0, 0)
                currentScrollX = 0
            }
            currentBean = null
            showNext()
        }
    }

}
