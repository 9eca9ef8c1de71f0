/*
 * Full-screen overlay that announces a level-up: a dimmed background, a card with the level,
 * title, text and a link button, and confetti falling from above the top edge. show fills the
 * card, listens for touches, starts confetti after 100 ms and tints the status bar when the host
 * needs it. dismiss stops the confetti, restores the status bar and hides the view. A touch
 * outside the card dismisses it. As a lifecycle observer it acts only in onDestroy, so it must be
 * added to a lifecycle for that cleanup to run.
 */
package club.dratenia.mgvoice.m_userhome.level.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common.BaseActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.databinding.ViewUserLevelUpgradeBinding
import color.ColorResolver
import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource
import com.github.jinatonic.confetti.ConfettoGenerator
import app.quadelio.PanelBannerProvider
import app.common.context.AppContextHolder
import app.binding2.ImagePipelineInitializer
import listeners.LinkClickListener
import app.common.resource.ResourceHelper
import statusbar.StatusBarConfig
import app.image.StringFormatter
import app.chat.view.setGone
import app.chat.view.showView

class UserLevelUpgradeView(activity: Activity) : ConstraintLayout(activity, null, 0), DefaultLifecycleObserver, View.OnTouchListener {

    private val binding = ViewUserLevelUpgradeBinding.inflate(LayoutInflater.from(activity), this)

    val particleDrawables = listOf(R.drawable.ic_particle_1, R.drawable.ic_particle_2, R.drawable.ic_particle_3, R.drawable.ic_particle_4)

    /**
     * Confetti starts this many pixels above the top edge, so particles enter from off screen.
     */
    private val startOffset = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_36)

    private val minSpeed = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_80)

    private val maxSpeed = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_150)

    /**
     * Lazy, so the status bar helper is built on first use in show, dismiss or onDestroy and then
     * reused.
     */
    private val immersionBarLazy = lazy { StatusBarConfig.with(activity) }

    private var confetti: ConfettiManager? = null

    /**
     * A new generator is built on each read; startConfetti reads it once per start.
     */
    private val confettoGenerator: ConfettoGenerator
        get() = PanelBannerProvider(this)

    private val immersionBar: StatusBarConfig?
        get() = immersionBarLazy.value

    init {
        setBackgroundColor(ColorResolver.getColor(AppContextHolder.context, R.color.black_40_percent_transparent))
        binding?.let {
            it.ivUserLevelUpgradeAvatar?.let { avatar ->
                ImagePipelineInitializer.createViewRequest(R.drawable.ic_user_level_upgrade_avatar, avatar).load()
            }
        }
    }

    fun show(level: Int, title: String, content: String, btnDesc: String, link: String) {
        // Stops confetti left from an earlier show so repeated calls don't stack emitters.
        confetti?.terminate()
        this.showView()
        // Sends every touch on the overlay to onTouch below.
        setOnTouchListener(this)
        binding?.let {
            it.ivUserLevelUpgradeClose?.setOnClickListener {
                dismiss()
            }
            it.roomStatusConfirm?.setOnClickListener(LinkClickListener(link, this))
            it.tvUserLevelUpgrade?.text = StringFormatter.format(R.string.user_level, level)
            it.tvUserLevelUpgradeTitle?.text = title
            it.tvUserLevelUpgradeDesc?.text = content
            it.roomStatusConfirm?.text = btnDesc
        }
        // startConfetti uses width for the emitter span, and width is 0 until the view has been
        // laid out.
        postDelayed({
            startConfetti(this)
        }, 100)
        // The bar is tinted only when the host is a BaseActivity that reports
        // needsDefaultStatusBar; dismiss checks the same condition before restoring it.
        val activity = context as? BaseActivity
        if (activity != null && activity.needsDefaultStatusBar()) {
            immersionBar?.run {
                statusBarColor(R.color.black_40_percent_transparent)
                statusBarStyle(0f, false)
                apply()
            }
        }
    }

    fun dismiss() {
        confetti?.terminate()
        val activity = context as? BaseActivity
        if (activity != null && activity.needsDefaultStatusBar()) {
            immersionBar?.run {
                params.enabled = true
                statusBarColor(R.color.colorPrimaryDark)
                statusBarStyle(0.2f, true)
                apply()
            }
        }
        // The view stays attached, so show can reuse it.
        this.setGone()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // A null event counts as a touch at 0,0, which dismisses unless the card covers that
        // corner.
        val rawX = event?.rawX ?: 0.0f
        val rawY = event?.rawY ?: 0.0f
        val container = binding?.clUserLevelUpgradeContainer
        val x = rawX.toInt()
        val y = rawY.toInt()
        if (container != null) {
            // touches inside the content card are not consumed
            val location = IntArray(2)
            // Raw coordinates are relative to the screen, so the card bounds are too. With the
            // card at (100, 400) and measured at 800 by 600, a touch at (500, 700) is inside; the
            // edges count as inside.
            container.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = container.measuredWidth + left
            val bottom = container.measuredHeight + top
            if (top <= y && y <= bottom && x >= left && x <= right) {
                return false
            }
        }
        // Any action outside the card, not only a tap, dismisses and consumes the event.
        dismiss()
        return true
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Reading immersionBar here creates the helper if show never ran, then destroys it.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        confetti?.terminate()
        immersionBar?.destroy()
    }

    companion object {

        private const val ZERO = 0

        private fun startConfetti(view: UserLevelUpgradeView) {
            // The emitter is a horizontal line from x 0 to width at startOffset pixels above the
            // top edge.
            val emitterConfig = ConfettiSource(0, -view.startOffset, view.width, -view.startOffset)
            view.confetti = ConfettiManager(view.context, view.confettoGenerator, emitterConfig, view).apply {
                val minSpeed = view.minSpeed * 1f
                val maxSpeed = view.maxSpeed * 1f
                // Dimension values are divided by 1000 inside, so a 150 px maxSpeed gives velocityY 0.15.
                setVelocityX(0f, minSpeed)
                // Vertical speed is maxSpeed plus or minus minSpeed, so 150 and 80 give 70 to 230.
                setVelocityY(maxSpeed, minSpeed)
                // Spin is 180 plus or minus 90 degrees per second.
                setRotationalVelocity(180f, 90f)
                // Confetti ignore touches, so taps reach onTouch.
                setTouchEnabled(false)
                // Emission runs until show, dismiss or onDestroy calls terminate.
                setEmissionDuration(ConfettiManager.INFINITE_DURATION)
                // 15 per second is 0.015 per ms, one every 66.66667 ms.
                setEmissionRate(15f)
                animate()
            }
        }
    }
}
