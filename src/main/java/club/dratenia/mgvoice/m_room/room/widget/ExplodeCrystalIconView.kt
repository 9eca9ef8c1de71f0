/*
 * Shows the burst crystal entry icon with a yellow progress ring and prepares an endless swing
 * animation for the icon. The animator is built here but not started in this class; detaching from
 * the window cancels it.
 */
package club.dratenia.mgvoice.m_room.room.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.ProbabilityView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * 爆裂水晶
 */
class ExplodeCrystalIconView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), CoroutineScope by MainScope() {
    /**
     * This is nullable because the ring is looked up by id, and the shader call below is skipped
     * when the ring is absent.
     */
    val progressView: ProbabilityView?
    @JvmField val iconView: ImageView
    @JvmField val rotateAnimator: ObjectAnimator

    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.room_explode_crystal_enter_view, this, true)
        progressView = findViewById(R.id.pv_explode_crystal)
        iconView = findViewById(R.id.iv_explode_crystal)
        progressView?.setProgressPaintShader(Color.parseColor("#FFEE00"))

        // Rotates from 20 to 0 to -20 degrees, and REVERSE repeat swings it back, so the icon
        // rocks between +20 and -20 degrees indefinitely.
        rotateAnimator = ObjectAnimator.ofFloat(iconView, View.ROTATION, 20f, 0f, -20f)
        rotateAnimator.repeatCount = ObjectAnimator.INFINITE
        rotateAnimator.repeatMode = ObjectAnimator.REVERSE
    }

    override fun onDetachedFromWindow() {
        rotateAnimator.cancel()
        super.onDetachedFromWindow()
    }

}
