/*
 * Plays a vehicle entrance effect: an alpha video runs in one container, and once it starts, an
 * SVGA banner carrying the user's avatar bitmap and name is loaded into another. The two flags
 * videoPlaying and svgaPlaying gate the completion callback, which fires only when both are false,
 * from finishLoading or cancelAndFinish. Player volume follows the system music stream unless
 * setVolume muted it. When the context is a LifecycleOwner, its onDestroy releases the player,
 * views and volume receiver, and the coroutine scope is cancelled last.
 */
package club.dratenia.mgvoice.m_room.room.widget.enteranim

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.AudioManager
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.chat.view.cancelScope
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.common.context.AppContextHolder
import app.common.resource.ResourceHelper
import app.room.enteranim.ComingFamilyAnimSupplier
import app.room.enteranim.VehicleSvgaLoader
import app.util3.VolumeMonitor
import app.util3.addObserverSafely

import club.dratenia.lib_ui.widget.alphavideo.AlphaVideoPlayerTextureView
import club.dratenia.lib_ui.widget.alphavideo.AlphaVideoPlayerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.opensource.svgaplayer.SVGAImageView

import alphaplayer.AlphaVideoPlaybackListener

import gift.effect.GiftEffectFactory

import com.opensource.svgaplayer.SVGADynamicEntity

import color.ColorResolver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import com.google.android.exoplayer2.SimpleExoPlayer

import kotlin.coroutines.CoroutineContext

class ComingVehicleEnterLayout(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), CoroutineScope, VolumeMonitor.VolumeListener, View.OnClickListener, DefaultLifecycleObserver, AlphaVideoPlaybackListener {

    val enterAnimConfig: GiftEffectFactory by lazy(LazyThreadSafetyMode.NONE) { GiftEffectFactory() }
    /**
     * Lazy in form only: init touches it right away to register the receiver, so it is built
     * during construction and must be unregistered in onDestroy.
     */
    private val mVolumeChangeObserver: VolumeMonitor by lazy(LazyThreadSafetyMode.NONE) { VolumeMonitor.create(context) }
    // the GL surface view or the texture view, chosen as for the family animation
    val lazyValue = lazy(ComingFamilyAnimSupplier(context) as () -> Boolean)
    /**
     * Stays null if the service is not an AudioManager, in which case onVolumeChanged does
     * nothing.
     */
    private val audioManager: AudioManager? by lazy(LazyThreadSafetyMode.NONE) {
        context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }
    /**
     * Picks the SVGA text slot that createAvatarLoader fills with the user name, by layout
     * direction.
     */
    private val textKey: String
        get() {
            return if (isRtlLocale()) {
                CAR_TEXT_KEY_RTL
            } else {
                CAR_TEXT_KEY_NORMAL
            }
        }
    /**
     * Always LEFT, even in RTL; drawUserName mirrors the canvas instead of changing the alignment.
     */
    private val align: Paint.Align
        get() {
            return Paint.Align.LEFT
        }
    /**
     * SVGA image slot for the avatar bitmap: "user" in RTL, "user_2" otherwise.
     */
    private val avatarKey: String
        get() {
            return if (isRtlLocale()) {
                AVATAR_KEY_RTL
            } else {
                AVATAR_KEY_NORMAL
            }
        }

    /**
     * Coroutines launched here run on the main thread; onDestroy ends the scope through
     * cancelScope.
     */
    private val coroutineScope = MainScope()

    override val coroutineContext: CoroutineContext get() = coroutineScope.coroutineContext

    var enterAnimCallback: EnterAnimCallback? = null

    /**
     * This class only clears these play flags; completion is dispatched only when both are false.
     */
    var videoPlaying = false

    var svgaImageView: SVGAImageView? = null
    val topBannerSvgaContainer: FrameLayout?
    val alphaVideoContainer: RelativeLayout?
    var videoPlayerView: AlphaVideoPlayerView? = null
    var videoTextureView: AlphaVideoPlayerTextureView? = null
    var player: SimpleExoPlayer? = null
    var user: User? = null
    private var muted: Boolean = false
    var svgaPlaying = false

    /**
     * The inflated layout is attached to this view, so the two containers below are looked up
     * among its children.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_enter_vehicle_alpha_video_layout, this, true)
        findViewById<ViewGroup>(R.id.root_view)
        topBannerSvgaContainer = findViewById(R.id.gift_top_banner_svga_container)
        alphaVideoContainer = findViewById(R.id.gift_content_alpha_video_container)
        mVolumeChangeObserver.container = this
        mVolumeChangeObserver.registerVolumeReceiver()

        (context as? LifecycleOwner)?.let {
            it.lifecycle.addObserverSafely(this)
        }
    }

    /**
     * Converts the stream level to a 0..1 player volume, e.g. level 7 of max 15 gives 0.467; while
     * muted, changes are ignored so the player stays silent.
     */
    override fun onVolumeChanged(value: Int) {
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        if (maxVolume != null) {
            val volume = value / maxVolume.toFloat()
            if (!muted) {
                setPlayVolume(volume)
            }
        }
    }

    private fun setPlayVolume(volume: Float) {
        player?.setVolume(volume)
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * 停止加载
     *
     */
    fun finishLoading() {
        // videoPlaying is cleared first, so dispatch depends only on svgaPlaying; if the banner is
        // still running, completion waits for cancelAndFinish.
        val alphaVideoContainer = alphaVideoContainer
        videoPlaying = false
        alphaVideoContainer?.setGone()
        if (!videoPlaying && !svgaPlaying) {
            enterAnimCallback?.let {
                it.dispatch("座驾加载完毕")
            }
        }
    }

    /**
     * Resets the banner container and stops the SVGA with clearing; it never dispatches the
     * callback itself.
     */
    fun clearSvga() {
        svgaPlaying = false
        topBannerSvgaContainer?.let {
            it.setOnClickListener(null)
            it.setGone()
            it.isClickable = false
            it.removeAllViews()
        }
        svgaImageView?.run {
            stopAnimation(true)
        }
        svgaImageView = null
    }

    /**
     * If the video is still playing, nothing is dispatched here; finishLoading sends it when the
     * video ends or fails.
     */
    fun cancelAndFinish() {
        clearSvga()
        if (!videoPlaying && !svgaPlaying) {
            enterAnimCallback?.let {
                it.dispatch("座驾加载完毕")
            }
        }
    }

    /**
     * Builds the SVGA dynamic content: the bitmap goes into the avatarKey slot and a name drawer
     * into the textKey slot. Returns null if any step throws.
     */
    fun createAvatarLoader(user: User, bitmap: Bitmap): SVGADynamicEntity? {
        try {
            val avatarLoader = SVGADynamicEntity()
            avatarLoader.setDynamicImage(bitmap, avatarKey)
            val userNamePaint = TextPaint().apply {
                this.textAlign = align
                textSize = 30f
            }
            val defaultTextColor = ColorResolver.getColor(AppContextHolder.appContext, R.color.white)
            userNamePaint.color = defaultTextColor
            // An unparseable vehicle text color makes Color.parseColor throw; it is swallowed
            // here, so the name stays white instead of the whole loader failing.
            try {
                user.vehicle?.previewPic?.textcolor?.run {
                    userNamePaint.color = Color.parseColor(this)
                }
            } catch (ignored: Exception) {
            }
            avatarLoader.setDynamicDrawer({ canvas: Canvas, _: Int ->
                // 绘制用户名时保持从左到右，并处理 RTL 翻转
                drawUserName(userNamePaint, user, canvas)
                false
            }, textKey)
            return avatarLoader
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Draws the formatted name with its baseline at px2 + textSize, e.g. 2 + 30 = 32 px from the
     * top, starting at x = 0.
     */
    private fun drawUserName(
        paint: TextPaint,
        user: User,
        canvas: Canvas
    ) {
        val px2 = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_2)
        val textSize = paint.textSize.toInt()
        val startY = px2 + textSize
        val userName = GiftEffectFactory.formatUserName(user.name ?: "")
        val textWidth = paint.measureText(userName).toInt()
        // Mirrors horizontally about the text's centre x = textWidth / 2, so glyphs spanning
        // 0..textWidth stay in that span but are flipped.
        if (isRtlLocale()) {
            canvas.scale(
                -1F,
                1F,
                textWidth / 2F,
                paint.textSize / 2,
            )
        }
        canvas.drawText(userName, 0F, startY.toFloat(), paint)
    }

    /**
     * Tears down in order: pause the GL view, free the texture view, release the player, then
     * clear the SVGA. None of this dispatches the completion callback.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        videoPlayerView?.run {
            onPause()
            setGone()
        }
        videoTextureView?.run {
            this.releaseResources()
            setGone()
        }
        // player is nulled only if release succeeds.
        player?.also {
            try {
                it.release()
                player = null
            } catch (ignored: Exception) {
            }
        }
        videoPlaying = false
        clearSvga()
        muted = false
        mVolumeChangeObserver.run {
            // Unregistering a receiver that is not registered throws, so errors are ignored and
            // the reference is dropped to avoid a second attempt.
            try {
                receiver?.also {
                    this.context.unregisterReceiver(it)
                    receiver = null
                }
            } catch (ignored: Throwable) {
            }
            // Drops the monitor's reference to this layout so later volume events do not reach it.
            container = null
        }
        cancelScope()
    }
    /**
     * 设置静音
     *
     */
    fun setVolume(muted: Boolean) {
        this.muted = muted
        val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (muted) {
            setPlayVolume(0f)
        } else {
            setPlayVolume(1f)
        }
    }

    /**
     * Runs only when a user is set; then it starts the SVGA loader and reapplies the mute state,
     * since the player may have been set to the system level before.
     */
    override fun onVideoStarted() {
        user?.let {
            context?.let { ctx ->
                launch {
                    VehicleSvgaLoader(
                        layout = this@ComingVehicleEnterLayout,
                        context = ctx,
                        user = it
                    ).load()
                }
            } ?: run {
                cancelAndFinish()
            }

            val muted = muted
            val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
            if (muted) {
                setPlayVolume(0f)
            } else {
                setPlayVolume(1f)
            }
        }
    }

    /**
     * Same teardown as onDestroy, but in one try: an exception stops the remaining steps, yet
     * finishLoading still runs.
     */
    override fun onVideoEnded() {
        try {
            videoPlayerView?.let {
                it.onPause()
                it.setGone()
            }
            videoTextureView?.let {
                it.releaseResources()
                it.setGone()
            }
            player?.let {
                it.release()
                player = null
            }
        } catch (ignored: Exception) {
        }
        finishLoading()
    }

    override fun onClick(v: View?) {

    }

    /**
     * Only hides the views; the player is not released here, only through onVideoEnded or
     * onDestroy.
     */
    override fun onPlayerError(error: ExoPlaybackException?) {
        error?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
        videoPlayerView?.setGone()
        videoTextureView?.setGone()
        finishLoading()
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    companion object {
        const val DEFAULT_KIND = 0

        /**
         * These must match the image and text keys of the SVGA resources that the dynamic entity
         * fills.
         */
        private const val CAR_TEXT_KEY_RTL = "text_2"
        private const val CAR_TEXT_KEY_NORMAL = "text_2"
        private const val AVATAR_KEY_RTL = "user"
        private const val AVATAR_KEY_NORMAL = "user_2"
    }
}
