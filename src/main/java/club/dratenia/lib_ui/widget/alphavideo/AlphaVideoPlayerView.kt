/*
 * Plays an alpha video in a GLSurfaceView drawn by an AlphaSurfaceRenderer, with the view
 * listening to a SimpleExoPlayer once setMediaPlayer has been called. Video size events set
 * aspectRatio, and onMeasure enlarges one side of the measured box to match it. The ready state
 * notifies the listener and, unless suppressHide is set, posts hideCoverTask on the main thread
 * after seven seconds. Either the ended state or onPause cancels it. onPause also releases the
 * filter, surface texture and surface kept in the renderer's state.
 */
package club.dratenia.lib_ui.widget.alphavideo

import android.content.Context
import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.ExoPlaybackException
import alphaplayer.AlphaEglConfigChooser
import alphaplayer.AlphaEglContextFactory
import alphaplayer.AlphaSurfaceRenderer
import alphaplayer.AlphaVideoPlaybackListener
import alphaplayer.FilterEventTask
import alphaplayer.GlFilter
import alphaplayer.HideCoverTask
import com.google.android.exoplayer2.video.VideoSize
import screenutil.ScreenUtils
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.source.TrackGroupArray

class AlphaVideoPlayerView(context: Context?, isScreenOnTop: Boolean) :
        GLSurfaceView(context, null), com.google.android.exoplayer2.video.VideoListener, Player.EventListener {

    private var listener: AlphaVideoPlaybackListener? = null
    private var aspectRatio = 1.0F // for aspect_ratio=1:2, means w/h after divide 2.
    /**
     * When true, reaching ready schedules no hide task; set it before playback is ready, because a
     * task that is already posted stays queued.
     */
    var suppressHide = false

    private val renderer: AlphaSurfaceRenderer
    private val handler: Handler
    private val hideCoverTask: HideCoverTask
    private val hideDelayMillis: Long = 7000L

    /**
     * GLSurfaceView needs the EGL context factory and config chooser set before setRenderer, which
     * starts its rendering thread. setZOrderOnTop only takes effect before the view is attached to
     * a window.
     */
    init {
        setEGLContextFactory(AlphaEglContextFactory())
        setEGLConfigChooser(AlphaEglConfigChooser())
        if (isScreenOnTop) {
            setZOrderOnTop(true)
        }
        // An RGBA_8888 surface has an alpha channel, so transparent pixels can be shown.
        holder.setFormat(PixelFormat.RGBA_8888)
        renderer = AlphaSurfaceRenderer(this)
        setRenderer(renderer)
        handler = Handler(Looper.getMainLooper())
        hideCoverTask = HideCoverTask(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        ScreenUtils.init()
        ScreenUtils.refresh()
        var width = measuredWidth
        var height = measuredHeight
        // Example: 720x720 with aspectRatio 0.5 gives height 1440; 720x1280 with 0.5625 is not
        // greater, so width stays 1280 * 0.5625 = 720.
        if (width / height.toFloat() > aspectRatio) { // fit to width
            height = (width / aspectRatio).toInt()
        } else { // fit to height
            width = (height * aspectRatio).toInt()
        }
        setMeasuredDimension(width, height)
    }

    override fun onRenderedFirstFrame() {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    /**
     * Only states 3 (ready) and 4 (ended) are acted on. The handler is private and only ever
     * receives hideCoverTask, so clearing it on end cancels just that post.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            3 -> { // ready
                listener?.onVideoStarted()
                if (!suppressHide) {
                    handler.postDelayed(hideCoverTask, hideDelayMillis)
                }
            }
            4 -> { // ended
                handler.removeCallbacksAndMessages(null)
                listener?.onVideoEnded()
            }
            else -> {

            }
        }
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onTracksChanged(group: TrackGroupArray, trackSelections: com.google.android.exoplayer2.trackselection.TrackSelectionArray) {}

    override fun onStaticMetadataChanged(metadata: List<com.google.android.exoplayer2.metadata.Metadata>) {}

    /**
     * A 1920x1080 frame gives 1.7778 / 2 ≈ 0.889.
     */
    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        aspectRatio = (width / height.toFloat()) / 2
        requestLayout()
    }

    override fun onVideoSizeChanged(settings: VideoSize) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onPlayerError(error: ExoPlaybackException) {
        error.printStackTrace()
        listener?.onPlayerError(error)
    }

    override fun onMediaItemTransition(timeline: MediaItem?, reason: Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onMediaMetadataChanged(timeline: MediaMetadata) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    /**
     * Both registrations are needed: the size callback used for layout comes through the video
     * listener, and state and error events come through the event listener.
     */
    fun setMediaPlayer(player: SimpleExoPlayer) {
        player.addVideoListener(this)
        player.addListener(this)
        renderer.state.player = player
    }

    /**
     * queueEvent runs the FilterEventTask on the GLSurfaceView's rendering thread, where GL calls
     * are valid.
     */
    fun setGlFilter(filter: GlFilter) {
        renderer.surfaceView.queueEvent(
                FilterEventTask(
                        renderer,
                        0,
                        filter
                )
        )
    }

    fun setOnAlphaVideoViewListener(listener: AlphaVideoPlaybackListener?) {
        this.listener = listener
    }

    /**
     * super.onPause pauses the rendering thread first. Only then are pending hide posts dropped
     * and the state's filter, surface texture and surface released; null members are skipped.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
        val state = renderer.state
        state.filter?.release()
        state.videoTexture?.surfaceTexture?.release()
        state.surface?.release()
    }
}
