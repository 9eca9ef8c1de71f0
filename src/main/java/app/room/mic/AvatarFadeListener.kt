/*
 * When the attached animation ends, hides the avatar and then runs the callback, so the callback
 * sees the avatar already invisible.
 */
package app.room.mic

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.chat.view.setInvisible
import club.dratenia.mgvoice.core.widget.CommonAvatarView

class AvatarFadeListener(private val avatar: CommonAvatarView, private val onEnd:() -> Unit) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        avatar.setInvisible()
        onEnd.invoke()
    }
}
