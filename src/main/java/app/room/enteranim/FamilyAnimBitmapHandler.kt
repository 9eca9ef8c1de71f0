/*
 * Turns a loaded family avatar bitmap into a one-shot SVGA entrance banner in the layout's SVGA
 * container. It is handed to the avatar loader as a plain (Bitmap) -> Unit function. invoke builds
 * the banner data, tears down any view left from an earlier run, then attaches a fresh
 * SVGAImageView and starts it. A missing context, a missing banner or any failure ends in
 * layout.resetAnim().
 */
package app.room.enteranim

import android.graphics.Bitmap
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.m_room.model.message.RoomFamilyAnimMessageData
import club.dratenia.mgvoice.m_room.room.widget.enteranim.ComingFamilyAnimEnterLayout
import com.opensource.svgaplayer.SVGAImageView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.opensource.svgaplayer.SVGAVideoEntity

class FamilyAnimBitmapHandler(
    private val layout: ComingFamilyAnimEnterLayout,
    private val svga: SVGAVideoEntity,
    private val message: RoomFamilyAnimMessageData,
) : Function1<Bitmap, Unit> {

    override fun invoke(bitmap: Bitmap) {
        val data = layout.buildFamilyBanner(message, bitmap)
        val container = layout.svgaContainer
        // A null banner from buildFamilyBanner leaves nothing to draw, so the animation is reset
        // instead of played.
        if (layout.context != null && data != null) {
            // Only a view that is still attached gets torn down. Its callback is cleared before
            // stopAnimation(true), so the old play callback is detached from the stopped view.
            if (layout.svgaImageView?.parent != null) {
                container?.setGone()?.isClickable = false
                container?.removeAllViews()
                layout.svgaImageView?.callback = null
                layout.svgaImageView?.stopAnimation(true)
                layout.svgaImageView = null
            }
            try {
                layout.svgaImageView = SVGAImageView(layout.context).apply {
                    callback = FamilyAnimPlayCallback(layout)
                    setLoops(1)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                val layoutParams =
                    FrameLayout.LayoutParams(
                        MATCH_PARENT,
                        MATCH_PARENT
                    )
                container?.addView(layout.svgaImageView, layoutParams)
                container?.showView()
                // The video item and banner data must be set before startAnimation, because the
                // view plays whatever it holds at that moment.
                layout.svgaImageView?.setVideoItem(svga, data)
                layout.svgaImageView?.startAnimation()
            } catch (e: java.lang.Exception) {
                report(e)
                layout.resetAnim()
            } catch (e: OutOfMemoryError) {
                report(e)
                layout.resetAnim()
            }
        } else {
            layout.resetAnim()
        }
    }

    // Records the throwable as a non-fatal crash and prints its stack trace.
    private fun report(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        e.printStackTrace()
    }
}
