/*
 * Plays a video from a URL with transparency. playVideo builds an ExoPlayer with a progressive
 * source, creates a full-size, centred AlphaVideoPlayerView that renders through an
 * AlphaVideoGlFilter, attaches the player and resumes the view. The view reports back through the
 * AlphaVideoPlaybackListener methods implemented here: a start raises the player volume and tells
 * the host, while an end or an error calls release. playerView and player are the shared state;
 * playVideo sets them and release clears both and hides the layout, so each playback has to begin
 * with playVideo.
 */
package club.dratenia.mgvoice.gift.widget.alphavideo

import alphaplayer.AlphaVideoGlFilter
import alphaplayer.AlphaVideoPlaybackListener
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import club.dratenia.lib_ui.widget.alphavideo.AlphaVideoPlayerView
import com.blankj.utilcode.util.AppUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import app.chat.view.setGone
import app.chat.view.showView

/**
 * Owns one AlphaVideoPlayerView and one SimpleExoPlayer. playVideo creates them, release tears them
 * down, and playback events go to callbackHost.
 */
open class AlphaVideoAnimLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0), AlphaVideoPlaybackListener {

    /**
     * onPlayRequested fires at the top of playVideo, before any setup, so the host hears of a
     * request even when setup then fails.
     */
    interface PlaybackCallback {
        fun onPlayRequested(url: String)

        fun onPlayerAttached(videoView: AlphaVideoPlayerView)

        fun onPlayerFinished(videoView: AlphaVideoPlayerView)

        fun onPlayerFailed(videoView: AlphaVideoPlayerView, error: ExoPlaybackException?)

        fun onReleased()
    }

    // Must also implement PlaybackCallback to receive playback events
    var callbackHost: FrameLayout? = null

    private var playerView: AlphaVideoPlayerView? = null

    private var player: SimpleExoPlayer? = null

    /**
     * Unsynchronized lazy; it is read only in onVideoStarted.
     */
    private val audioManager: AudioManager? by lazy(LazyThreadSafetyMode.NONE) {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    }

    /**
     * ExoPlayer volume is a gain from 0 to 1, so 1f plays at full level; with no player this does
     * nothing.
     */
    private fun setPlayVolume(percent: Float) {
        player?.volume = percent
    }

    /**
     * The view is detached and paused before the player it renders is released; then the layout is
     * hidden and the host told. Both fields end up null, so a second call only hides the layout
     * and notifies the host again. Any exception thrown here is swallowed.
     */
    fun release() {
        try {
            playerView?.let { v ->
                removeView(v)
                v.onPause()
                playerView = null
            }
            player?.run {
                release()
                player = null
            }
            this.setGone()
            (callbackHost as PlaybackCallback?)?.onReleased()
        } catch (e: Exception) {
        }
    }

    /**
     * The player is released first; a null exception is not sent to Crashlytics.
     */
    override fun onPlayerError(exoPlaybackException: ExoPlaybackException?) {
        release()
        exoPlaybackException?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
        playerView?.let { videoView ->
            (callbackHost as PlaybackCallback?)?.onPlayerFailed(videoView, exoPlaybackException)
        }
    }

    /**
     * On start the volume goes to full and the host receives the view now showing video.
     */
    override fun onVideoStarted() {
        audioManager?.run {
            getStreamVolume(AudioManager.STREAM_MUSIC)
        }
        setPlayVolume(1f)
        playerView?.let { videoView ->
            (callbackHost as PlaybackCallback?)?.onPlayerAttached(videoView)
        }
    }

    override fun onVideoEnded() {
        release()
        playerView?.let { videoView ->
            (callbackHost as PlaybackCallback?)?.onPlayerFinished(videoView)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * A new SimpleExoPlayer is built on every call, while an existing AlphaVideoPlayerView is
         * reused.
         */
        @JvmStatic
        fun playVideo(
            view: AlphaVideoAnimLayout,
            url: String,
        ) {
            (view.callbackHost as PlaybackCallback?)?.onPlayRequested(url)
            try {
                view.showView()
                val uri = Uri.parse(url)
                view.player = SimpleExoPlayer.Builder(view.context).build()
                // The user agent for the media requests is built from the app's display name.
                val userAgent = Util.getUserAgent(view.context, AppUtils.getAppName())
                val mediaSource: ProgressiveMediaSource =
                    ProgressiveMediaSource.Factory(DefaultDataSourceFactory(view.context, userAgent)).createMediaSource(uri)
                view.player?.setMediaSource(mediaSource)
                view.player?.prepare()
                if (view.player == null) {
                    view.release()
                    return
                }
                // A view is created only when none exists; it sends its playback events to this
                // layout and fills it, centred.
                if (view.playerView == null && view.playerView?.parent == null) {
                    view.playerView = AlphaVideoPlayerView(view.context, true).also {
                        it.setOnAlphaVideoViewListener(view)
                        it.setGlFilter(AlphaVideoGlFilter())
                        val layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        layoutParams.gravity = Gravity.CENTER
                        view.addView(it, layoutParams)
                    }
                }
                view.playerView?.setMediaPlayer(view.player!!)
                view.playerView?.onResume()
            } catch (error: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(error)
                error.printStackTrace()
                view.release()
            }
        }
    }
}
