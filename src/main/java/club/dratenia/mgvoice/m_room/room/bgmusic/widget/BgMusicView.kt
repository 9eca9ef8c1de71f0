/*
 * A FrameLayout overlay that spins a panel image continuously while the view is shown. When it is
 * attached, it registers two event-bus observers for music stop and status events; when it is
 * detached, it disposes them and hides itself. startRotation and stopRotation act only while the
 * view is visible. The first time it becomes visible, the view starts spinning only if
 * BackgroundMusicManager.state is 1.
 */
package club.dratenia.mgvoice.m_room.room.bgmusic.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.volume.BackgroundMusicManager
import club.dratenia.mgvoice.R
import eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import musicview.BgMusicStatusListener
import app.room.bgmusic.BgMusicStopListener
import io.reactivex.disposables.CompositeDisposable

/**
 * 后台音乐提示浮层。
 */
class BgMusicView(context: Context, attrs: AttributeSet?):
FrameLayout(context, attrs, 0), CoroutineScope by MainScope() {
    /**
     * Cleared on detach, which disposes the observers but leaves the container usable for the next
     * attach.
     */
    private val listeners = CompositeDisposable()
    /**
     * 控制绘图旋转
     */
    private val rotationAnimator: ObjectAnimator
    /**
     * 仅在首次显示时根据播放状态决定是否开始旋转
     */
    private var pendingAutoStart = true

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_bg_music_view, this, true)
        rotationAnimator = ObjectAnimator.ofFloat(
                findViewById(R.id.iv_bg_music_panel),
                View.ROTATION, 0f, 360f)
        // 3000 ms for each 0 to 360 turn with a linear interpolator gives a steady 120 degrees per
        // second. RESTART jumps from 360 back to 0, which looks the same on screen.
        rotationAnimator.duration = 3000
        rotationAnimator.repeatCount = Animation.INFINITE
        rotationAnimator.repeatMode = ObjectAnimator.RESTART
        rotationAnimator.interpolator =
                LinearInterpolator()

    }

    fun startRotation() {
        if (this.visibility == View.VISIBLE && !rotationAnimator.isRunning) {
            rotationAnimator.start()
        }
    }

    fun stopRotation() {
        if (this.visibility == View.VISIBLE && rotationAnimator.isRunning) {
            rotationAnimator.cancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.instance.run {
            BgMusicStopListener(this@BgMusicView).let {
                observe("tag_youme_event_callback",it)
                listeners.add(it)
            }
            BgMusicStatusListener(this@BgMusicView).let {
                observe("tag_show_bg_music_status",it)
                listeners.add(it)
            }
        }

    }

    override fun onDetachedFromWindow() {
        // The rotation is stopped before the view is hidden, because stopRotation does nothing
        // once the view is not visible.
        if (visibility == View.VISIBLE) {
            stopRotation()
            visibility = View.GONE
        }
        listeners.clear()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Called for visibility changes of ancestors as well. The flag is cleared on the first
        // visible call whatever the music state is, so later showings never auto-start.
        if (visibility == View.VISIBLE && pendingAutoStart) {
            if (BackgroundMusicManager.state == 1) {
                startRotation()
            }
            pendingAutoStart = false
        }
    }

}
