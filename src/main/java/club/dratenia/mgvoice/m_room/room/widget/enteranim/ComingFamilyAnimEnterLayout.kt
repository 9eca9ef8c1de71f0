/*
 * Plays the family-join animation using an SVGA container and an alpha-video container, and
 * reports completion once neither is playing. The flags isSvgaPlaying and isAlphaPlaying track the
 * two paths. stopAlphaVideo and resetAnim each clear one path and call notifyAnimFinished, which
 * fires animCallback only when both flags are false. Playback volume follows the system music
 * stream through a VolumeMonitor registered in init, unless muted. When the context is a
 * LifecycleOwner, onDestroy releases the player, clears the SVGA view, unregisters the volume
 * receiver and cancels the scope.
 */
package club.dratenia.mgvoice.m_room.room.widget.enteranim

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioManager
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import club.dratenia.lib_ui.widget.alphavideo.AlphaVideoPlayerTextureView
import club.dratenia.lib_ui.widget.alphavideo.AlphaVideoPlayerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.message.RoomFamilyAnimMessageData

import app.room.enteranim.ComingFamilyAnimSupplier
import gift.effect.GiftEffectFactory
import app.chat.view.cancelScope
import app.chat.view.setGone
import alphaplayer.AlphaVideoPlaybackListener
import com.google.android.exoplayer2.SimpleExoPlayer
import app.common.resource.ResourceHelper
import app.util3.VolumeMonitor
import app.util3.addObserverSafely

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * 使用透明视频播放加入家族成员数的中间内容
 *
 */
class ComingFamilyAnimEnterLayout @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet, 0), CoroutineScope by MainScope(), VolumeMonitor.VolumeListener,
        View.OnClickListener, DefaultLifecycleObserver, AlphaVideoPlaybackListener {

    private val enterAnimConfigLazy = lazy(LazyThreadSafetyMode.NONE) { GiftEffectFactory() }

    /**
     * These are the keys of the dynamic slots filled in getAvatarTwo; they must match the image
     * and text keys inside the SVGA file, or the content will not show.
     */
    private val familyAvatarKey = "user"
    private val familyNameKey = "name"
    private val familyEnterCountKey = "text"

    val enterAnimConfig: GiftEffectFactory by enterAnimConfigLazy

    private val volumeObserverLazy = lazy(LazyThreadSafetyMode.NONE) { VolumeMonitor.create(context) }

    private val volumeMonitor: VolumeMonitor by volumeObserverLazy

    /**
     * The safe cast leaves this null if the service is not an AudioManager. Every use below is
     * null-safe, so volume changes are then ignored.
     */
    private val audioManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
        context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }
    private val audioManager: AudioManager? by audioManagerLazy

    val lazyLoader = lazy(ComingFamilyAnimSupplier(context) as () -> Boolean)

    val svgaContainer: FrameLayout?

    val alphaVideoContainer: FrameLayout?

    var animCallback: SecondEnterCallback? = null

    @JvmField
    var svgaImageView: SVGAImageView? = null

    @JvmField
    var alphaVideoPlayer: AlphaVideoPlayerView? = null

    @JvmField
    var alphaVideoTextureView: AlphaVideoPlayerTextureView? = null

    var mediaPlayer: SimpleExoPlayer? = null

    /**
     * Completion is reported only while both flags are false, so a path counts as running exactly
     * while its flag is true.
     */
    var isSvgaPlaying = false
    var isAlphaPlaying = false

    /**
     * onVideoStarted reapplies the mute state only when this value is non-null.
     */
    var currentData: RoomFamilyAnimMessageData? = null

    /**是否静音**/
    var isVolumeMuted = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_enter_family_anim_alpha_video_layout, this, true)
        val rootLayout = findViewById<ViewGroup>(R.id.root_view)
        svgaContainer = findViewById(R.id.svga_container)
        alphaVideoContainer = findViewById(R.id.content_alpha_video_container)
        /**监听系统音量变化**/
        val monitor = volumeMonitor
        // The monitor gets this view as its container before its receiver is registered; onDestroy
        // undoes both steps.
        monitor.container = this
        monitor.registerVolumeReceiver()
        (context as? LifecycleOwner)?.let {
            // This view is registered as an observer only for a LifecycleOwner context, and that
            // registration is what triggers onDestroy below.
            it.lifecycle.addObserverSafely(this)
        }
    }

    fun buildFamilyBanner(familyEnterData: RoomFamilyAnimMessageData, avatarIcon: Bitmap): SVGADynamicEntity? {
        // Any exception while building the entity yields null instead of propagating.
        return try {
            getAvatarTwo(familyEnterData.familyName, familyEnterData.enterCountText, avatarIcon)
        } catch (e: Exception) {
            null
        }
    }

    private fun getAvatarTwo(title: String, price: String, avatarIcon: Bitmap): SVGADynamicEntity {
        val mAvatar = SVGADynamicEntity()
        mAvatar.setDynamicImage(avatarIcon, familyAvatarKey)

        // The name is drawn white at qb_px_9. A second TextPaint then styles the count black at
        // qb_px_8, leaving the name's paint untouched.
        var textPaint = TextPaint()
        textPaint.textSize = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_9).toFloat()
        textPaint.color = Color.WHITE
        mAvatar.setDynamicText(title, textPaint, familyNameKey)

        textPaint = TextPaint()
        textPaint.textSize = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_8).toFloat()
        textPaint.color = Color.BLACK
        mAvatar.setDynamicText(price, textPaint, familyEnterCountKey)
        return mAvatar
    }

    override fun onVolumeChanged(volume: Int) {
        // Scales the new level to a 0..1 ratio against the music stream's maximum; for example, 5
        // of 15 gives about 0.33. While muted, the player is left at 0.
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        maxVolume?.let {
            val v = volume.toFloat() / it
            if (!isVolumeMuted) {
                this.setPlayVolume(v)
            }
        }
    }

    fun stopAlphaVideo() {
        // The flag must be cleared before notifying; otherwise notifyAnimFinished would still see
        // the video as playing.
        isAlphaPlaying = false
        alphaVideoContainer?.setGone()
        notifyAnimFinished()
    }

    fun resetAnim() {
        clearSvga()
        notifyAnimFinished()
    }

    private fun clearSvga() {
        isSvgaPlaying = false
        svgaContainer?.setOnClickListener(null)
        svgaContainer?.setGone()
        svgaContainer?.isClickable = false
        svgaContainer?.removeAllViews()
        // The SVGA view is stopped with its clear flag set and then dropped, so the next animation
        // needs a new view.
        svgaImageView?.stopAnimation(true)
        svgaImageView = null
    }

    fun notifyAnimFinished() {
        // For example, if the SVGA part ends while the video still plays, nothing is reported yet;
        // the callback waits until the video stops as well.
        if (!isAlphaPlaying && !isSvgaPlaying) {
            animCallback?.onComplete()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Releases the video views and the player, swallowing any exception so the rest of the
        // teardown still runs.
        try {
            alphaVideoPlayer?.onPause()
            alphaVideoPlayer?.setGone()
            alphaVideoTextureView?.releaseResources()
            alphaVideoTextureView?.setGone()
            mediaPlayer?.let {
                it.release()
            }
            mediaPlayer = null
        } catch (e: Exception) {
        }
        isAlphaPlaying = false
        // clearSvga does not call notifyAnimFinished, so destroying the view reports no
        // completion.
        clearSvga()
        isVolumeMuted = false
        volumeMonitor.run {
            // runCatching absorbs the exception that unregisterReceiver throws for a receiver that
            // is not registered.
            kotlin.runCatching {
                receiver?.run {
                    context.unregisterReceiver(this)
                    receiver = null
                }
            }
            container = null
        }
        cancelScope()
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    /**
     * Unmuting sets full volume 1.0, not the system ratio that onVolumeChanged would apply.
     */
    fun setVolume(isMuted: Boolean) {
        this.isVolumeMuted = isMuted
        audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (isMuted) {
            setPlayVolume(0f)
            return
        }
        setPlayVolume(1f)
    }

    override fun onVideoStarted() {
        currentData?.let {
            setVolume(isVolumeMuted)
        }
    }

    override fun onClick(v: View) {
    }

    private fun setPlayVolume(volume: Float) {
        mediaPlayer?.setVolume(volume)
    }

    override fun onVideoEnded() {
        // Uses the same release steps as onDestroy, then stopAlphaVideo clears the flag and may
        // report completion.
        try {
            alphaVideoPlayer?.onPause()
            alphaVideoPlayer?.setGone()
            alphaVideoTextureView?.releaseResources()
            alphaVideoTextureView?.setGone()
            mediaPlayer?.let {
                it.release()
            }
            mediaPlayer = null
        } catch (e: Exception) {
        }
        stopAlphaVideo()
    }

    override fun onPlayerError(error: ExoPlaybackException?) {
        /**上报播放错误**/
        error?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
        alphaVideoPlayer?.setGone()
        alphaVideoTextureView?.setGone()
        stopAlphaVideo()
    }

    companion object {
        const val DEFAULT_TYPE = 0
        const val DEFAULT_VALUE = 0
    }
}
