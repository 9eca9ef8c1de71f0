/*
 * Plays a large gift on the given activity when the play request came from off the main thread,
 * and must run on the UI thread since it touches views. It finds, reuses or creates the
 * full-screen animation view in the same way as GiftWareHouse's main-thread branch. The view it
 * creates is written back to GiftWareHouse's shared weak reference, so later gifts reuse it.
 */
package club.dratenia.mgvoice.m_room.gift.widget.large

import android.app.Activity
import android.widget.FrameLayout
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.gift.widget.large.LargeGiftFullScreenAnimView
import club.dratenia.mgvoice.m_room.room.RoomActivity
import java.lang.ref.WeakReference
import android.util.Log
import android.view.ViewGroup
import club.dratenia.mgvoice.R

class ShowLargeGiftRunnable(
    private val activity: Activity,
    private val message: GiftMessage,
) : Runnable {

    override fun run() {
        var view: LargeGiftFullScreenAnimView? = null
        if (GiftWareHouse.largeAnimView?.get() != null) {
            view = GiftWareHouse.largeAnimView?.get()
        }
        if (view == null) {
            // If the activity has no content view, the gift is silently not played, and nothing
            // clears the animating flag here.
            val contentView = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            for (index in 0 until contentView.childCount) {
                val giftAnim = contentView.getChildAt(index)
                if (giftAnim.id == R.id.gift_large_anim_layout) {
                    view = giftAnim as? LargeGiftFullScreenAnimView
                    break
                }
            }
        }
        // A cached view belonging to another activity is replaced with a new one attached to this
        // activity.
        if (view == null || view.context != activity) {
            view = LargeGiftFullScreenAnimView(activity, null, 0)
            view.id = R.id.gift_large_anim_layout
            GiftWareHouse.largeAnimView = WeakReference(view)
            val params =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            if (activity is RoomActivity) {
                view.setVolume(activity.giftVolume())
                view.roomInternal = true
            }
            activity.findViewById<ViewGroup>(android.R.id.content)?.addView(view, params)
        }
        if (activity is RoomActivity) {
            (activity as RoomActivity).onLargeGiftShow()
        }
        Log.d(GiftWareHouse.TAG, "onPlay " + listOf(message, GiftWareHouse.animating.get(), GiftWareHouse.normalQueue.size, GiftWareHouse.luckyQueue.size))
        view.play(message)
    }
}
