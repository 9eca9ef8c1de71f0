/*
 * Drives two oval views in a looping AnimatorSet: each grows from 0.8 to 1.3 scale and fades out,
 * and the second is offset from the first. setType colours both ovals and starts the set.
 * Visibility changes and window attach or detach then stop it or start it again.
 */
package club.dratenia.mgvoice.m_room.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.databinding.LayoutRoundWaveViewBinding

/**
 * Two round waves spreading out behind an avatar (the interested-users row): type 1 the user is on
 * a mic, type 2 in a room; each type has its colour. The waves run while the view is shown.
 */
class RoundWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = LayoutRoundWaveViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var animator: AnimatorSet? = null

    fun setType(type: Int) {
        // Type 1 uses the mic colour. Any other value uses the room colour.
        val color = ContextCompat.getColor(context, if (type == 1) R.color.round_wave_mic else R.color.round_wave_room)
        for (wave in listOf(binding.vWave1, binding.vWave2)) {
            // Match-parent params make each wave fill the frame before it is scaled.
            wave.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            wave.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(color)
            }
        }
        // After setType the animator is non-null, which the visibility and attach handlers need
        // before they will start the waves again.
        start()
    }

    private fun start() {
        // The old set is cancelled before it is replaced, so two sets never drive the same views.
        animator?.cancel()
        // The second wave starts half a cycle after the first.
        animator = AnimatorSet().apply {
            playTogether(wave(binding.vWave1, 0L) + wave(binding.vWave2, 600L))
            start()
        }
    }

    private fun wave(view: View, delay: Long): List<ObjectAnimator> =
        listOf(
            ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1.3f),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1.3f),
            ObjectAnimator.ofFloat(view, View.ALPHA, 0.8f, 0f)
        ).onEach {
            // One cycle lasts 1200 ms. Scale rises from 0.8 to 1.3 while alpha falls from 0.8 to
            // 0.
            it.duration = 1200L
            // A start delay applies only before the first run, so the 600 ms offset carries
            // through every repeat.
            it.startDelay = delay
            it.repeatCount = ValueAnimator.INFINITE
        }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Hiding cancels the waves. Showing restarts them only after setType has run and only when
        // isShown reports every ancestor visible.
        if (visibility != View.VISIBLE) animator?.cancel() else if (animator != null && isShown) start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching restarts the waves under the same conditions as becoming visible.
        if (animator != null && isShown) start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling on detach stops the animators from running on a view that is off the window.
        animator?.cancel()
    }
}
