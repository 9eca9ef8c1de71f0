package badges

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import club.dratenia.mgvoice.core.widget.UserBadgesSvgaView

/**
 * Stops the badge's animation, keeping its frame, while the screen is in the background, and plays
 * it again when the screen comes back.
 */
class BadgesLifecycleObserver(private val view: UserBadgesSvgaView) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        view.svgaView?.startAnimation()
    }

    override fun onPause(owner: LifecycleOwner) {
        view.svgaView?.stopAnimation(false)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}
