/*
 * Receives the user's avatar bitmap, builds the dynamic data for the vehicle SVGA and replaces any
 * previous view in the top banner container with a fresh one-shot SVGAImageView, then plays it.
 * Unlike the family handler, it mirrors the view for non-RTL locales and pushes the container down
 * by a top offset before starting. A missing context, missing avatar data or any failure ends in
 * layout.cancelAndFinish().
 */
package app.room.enteranim

import android.graphics.Bitmap
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import app.common.context.AppInitializer
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_room.room.widget.enteranim.ComingVehicleEnterLayout
import com.opensource.svgaplayer.SVGAImageView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.opensource.svgaplayer.SVGAVideoEntity

class VehicleBitmapHandler(
    private val layout: ComingVehicleEnterLayout,
    private val svga: SVGAVideoEntity,
    private val user: User,
) : Function1<Bitmap, Unit> {

    override fun invoke(bitmap: Bitmap) {
        val data = layout.createAvatarLoader(user, bitmap)
        val container = layout.topBannerSvgaContainer
        if (layout.context != null && data != null) {
            // Only a view that is still attached gets torn down. Its callback is nulled before
            // stopAnimation(true), so the old play callback stays detached from the stopped view.
            if (layout.svgaImageView?.parent != null) {
                container?.setGone()?.isClickable = false
                container?.removeAllViews()
                layout.svgaImageView?.callback = null
                layout.svgaImageView?.stopAnimation(true)
                layout.svgaImageView = null
            }
            try {
                layout.svgaImageView = SVGAImageView(layout.context).apply {
                    callback = VehicleSvgaPlayCallback(layout)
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
                // takeIf yields null for RTL locales, so the flip runs only for left-to-right
                // ones. A scaleX of -1 mirrors the view horizontally, while a scaleY of 1 leaves
                // its height unchanged.
                layout.svgaImageView?.takeIf { !layout.isRtlLocale() }?.let { imageView ->
                    imageView.scaleX = -1f
                    imageView.scaleY = 1f
                    imageView.requestLayout()
                }
                layout.svgaImageView?.setVideoItem(svga, data)
                (container?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // This runs only when the container holds ConstraintLayout params. The params
                    // are then assigned back so the container applies the new top margin.
                    this.topMargin = AppInitializer.topOffset()
                }.let { params ->
                    container?.layoutParams = params
                }
                layout.svgaImageView?.startAnimation()
            } catch (e: java.lang.Exception) {
                report(e)
                layout.cancelAndFinish()
            } catch (e: OutOfMemoryError) {
                report(e)
                layout.cancelAndFinish()
            }
        } else {
            layout.cancelAndFinish()
        }
    }

    // Records the throwable as a non-fatal crash and prints its stack trace.
    private fun report(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        e.printStackTrace()
    }
}
