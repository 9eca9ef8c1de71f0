/*
 * Places the call screen inside the system bars when insets arrive. The local preview container
 * and the canvas-size switch sit 52 dp below the status bar. The main, pre-call and action
 * containers get top and bottom margins equal to the system bars, and the gift container gets only
 * the bottom one. The insets are returned unchanged.
 */
package app.ui.actions2

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.image.DpConverter
import club.dratenia.mgvoice.ovo.call.ui.OvoFragment

class OvoInsetsApplier(private val fragment: OvoFragment) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // These casts need each view's parent to be a FrameLayout. Assigning layoutParams back
        // makes the margin change take effect.
        var params = (fragment.binding.localContainer.layoutParams as FrameLayout.LayoutParams)
        // For example, with a 72 px status bar and 52 dp converting to 156 px, the top margin is
        // 228 px.
        params.topMargin =
            insets.getInsets(WindowInsetsCompat.Type.statusBars()).top + DpConverter.dpToPx(52)
        fragment.binding.localContainer.layoutParams = params

        fragment.binding.apply {
            params = switchCanvasSize.layoutParams as FrameLayout.LayoutParams
            params.topMargin =
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top + DpConverter.dpToPx(52)
            switchCanvasSize.layoutParams = params

            // System bars cover the status bar and the navigation bar, so the bottom margin clears
            // the navigation bar.
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            params = container.layoutParams as FrameLayout.LayoutParams
            params.topMargin = systemBars.top
            params.bottomMargin = systemBars.bottom
            container.layoutParams = params

            params = preCallContainer.layoutParams as FrameLayout.LayoutParams
            params.topMargin = systemBars.top
            params.bottomMargin = systemBars.bottom
            preCallContainer.layoutParams = params

            params = callActionContainer.layoutParams as FrameLayout.LayoutParams
            params.topMargin = systemBars.top
            params.bottomMargin = systemBars.bottom
            callActionContainer.layoutParams = params

            params = flGiftContainer.layoutParams as FrameLayout.LayoutParams
            params.bottomMargin = systemBars.bottom
            flGiftContainer.layoutParams = params
        }
        return insets
    }
}
