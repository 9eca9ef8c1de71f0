/*
 * Plays an alpha video in a GLTextureView, with an AlphaVideoRenderer drawing the frames and this
 * view listening to a SimpleExoPlayer once setMediaPlayer has been called. A video size event sets
 * aspectRatio and requests layout, and onMeasure then enlarges one side of the measured box to
 * match it. Reaching the ready state notifies the listener and posts hideCoverTask to the main
 * thread seven seconds later; the ended state cancels that post. releaseResources waits for the GL
 * thread to pause before freeing what the renderer holds.
 */
package club.dratenia.lib_ui.widget.alphavideo

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.video.alpha.AlphaVideoRenderer
import alphatexture.TextureEglConfigChooser
import alphatexture.TextureEglContextFactory
import alphatexture.TextureFilterEventTask
import com.google.android.exoplayer2.ExoPlaybackException
import alphaplayer.AlphaVideoPlaybackListener
import alphaplayer.GlFilter
import alphaplayer.TextureHideCoverTask
import com.google.android.exoplayer2.video.VideoSize
import screenutil.ScreenUtils
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.source.TrackGroupArray

class AlphaVideoPlayerTextureView(context: Context) : GLTextureView(context), com.google.android.exoplayer2.video.VideoListener,
    Player.EventListener {

    /**
     * Public, so it can be assigned directly as well as through setOnAlphaVideoViewListener; while
     * null, started, ended and error events are dropped.
     */
    var listener: AlphaVideoPlaybackListener? = null
    private var aspectRatio = 1.0F // for aspect_ratio=1:2, means w/h after divide 2.

    private val renderer: AlphaVideoRenderer

    private val handler: Handler
    private val hideCoverTask: TextureHideCoverTask
    private val hideDelayMillis: Long = 7000L

    init {
        isOpaque = false
        setEGLContextFactory(TextureEglContextFactory())
        setEGLConfigChooser(TextureEglConfigChooser())
        renderer = AlphaVideoRenderer(this)
        setRenderer(renderer)
        handler = Handler(Looper.getMainLooper())
        // The handler is bound to the main looper, so hideCoverTask runs on the UI thread
        // whichever thread the player calls back on.
        hideCoverTask = TextureHideCoverTask(this, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        ScreenUtils.init()
        ScreenUtils.refresh()
        var width = measuredWidth
        var height = measuredHeight
        // Example: measured 1080x1080 with aspectRatio 0.5 gives 1.0 > 0.5, so height becomes 1080
        // / 0.5 = 2160. Measured 1080x1920 with 0.5625 is not greater, so width = 1920 * 0.5625 =
        // 1080. A zero height makes the ratio infinite and takes the width branch.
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
     * Ready can be reached more than once, for instance after buffering, and each time another
     * hide post is queued. Ended removes every pending post on this handler before notifying the
     * listener.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            3 -> { // ready
                listener?.onVideoStarted()
                handler.postDelayed(hideCoverTask, hideDelayMillis)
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
     * Only this overload changes the layout ratio, which is half the frame's width over its
     * height: a 1440x1280 frame gives 1.125 / 2 = 0.5625.
     */
    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        aspectRatio = (width / height.toFloat()) / 2
        requestLayout()
    }

    override fun onVideoSizeChanged(settings: VideoSize) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    /**
     * Pending hide posts and playback state are left untouched.
     */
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
     * Registers for both video-size and player events and hands the player to the renderer's inner
     * state; until then no callbacks reach this view.
     */
    fun setMediaPlayer(player: SimpleExoPlayer) {
        player.addVideoListener(this)
        player.addListener(this)
        renderer.renderer.player = player
    }

    /**
     * Builds a TextureFilterEventTask for the renderer and queues it on the texture view's GL
     * thread rather than applying it on the caller's thread.
     */
    fun setGlFilter(filter: GlFilter) {
        val view = renderer.textureView
        val task = TextureFilterEventTask(renderer.renderer, filter)
        val thread = view.glThread
        // hand the filter change to the GL thread's event queue
        synchronized(GLTextureView.glThreadManager) {
            // The add and the notifyAll share the glThreadManager lock, so a thread waiting on
            // that monitor wakes up after the task is in the queue.
            thread.eventQueue.add(task)
            (GLTextureView.glThreadManager as Object).notifyAll()
        }
    }

    fun setOnAlphaVideoViewListener(listener: AlphaVideoPlaybackListener?) {
        this.listener = listener
    }

    /**
     * Blocks the caller until the GL thread reports paused or exited, and only then releases the
     * filter, the video surface texture and the surface; null members are skipped.
     */
    fun releaseResources() {
        val thread = glThread
        // ask the GL thread to pause and wait until it has paused or exited
        synchronized(GLTextureView.glThreadManager) {
            thread.pauseRequested = true
            (GLTextureView.glThreadManager as Object).notifyAll()
            while (!thread.exited && !thread.paused) {
                try {
                    (GLTextureView.glThreadManager as Object).wait()
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        val state = renderer.renderer
        state.filter?.release()
        state.videoTexture?.surfaceTexture?.release()
        state.surface?.release()
    }
}
