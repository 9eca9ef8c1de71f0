/*
 * Presents a game level right, either as an alpha-channel video or as an image, together with a
 * pressed-style level badge. `initViews` reads `gameLevel.bigIcon`. A URL ending in ".mp4" is
 * played through ExoPlayer, and a locally cached path from AnimDownloadCache is preferred over the
 * remote URL. Any other URL is loaded into the dynamic image view. `playVideoUrl` builds the
 * player, adds a single AlphaVideoPlayerView to `rootLayout` on first use and hands it the player;
 * any throwable is recorded to Crashlytics and closes the dialog. `gameLevel` and `level` must be
 * set before `initViews` runs, because they are read only there. `onDestroyView` releases the
 * image view, pauses the video view and releases the player.
 */
package club.dratenia.mgvoice.m_discover.game

import alphaplayer.AlphaVideoGlFilter
import alphaplayer.AlphaVideoPlaybackListener
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.anim.AnimDownloadCache
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import club.dratenia.lib_ui.widget.alphavideo.AlphaVideoPlayerView
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.game.GameLevelRight
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView
import com.google.android.exoplayer2.util.Util
import com.blankj.utilcode.util.AppUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import app.chat.view.setGone as hide
import app.chat.view.showView as show

class DialogGameRightPresent : BaseDialogFragment(), AlphaVideoPlaybackListener {

    /**
     * Built in playVideoUrl and released and nulled in onDestroyView.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Created on the first video play, then reused.
     */
    private var alphaVideoView: AlphaVideoPlayerView? = null
    var gameLevel: GameLevelRight? = null
    /**
     * Assigned in initViews before playVideoUrl is called; if it is null, the video view is
     * created but never attached.
     */
    var rootLayout: ConstraintLayout? = null
    /**
     * Values 1 to 6 select a pressed badge; any other value leaves iv_level unchanged.
     */
    var level = 0
    private var dynamicImageView : CommonDynamicImageView?= null

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_game_right_present
    }

    fun playVideoUrl(context: Context, url: String?) {
        try {
            // A failure in parsing, building or preparing the source is caught below, recorded,
            // and closes the dialog.
            val videoUri = Uri.parse(url)
            player = SimpleExoPlayer.Builder(context).build()
            val dataSourceFactory =
                DefaultDataSourceFactory(context, Util.getUserAgent(context, AppUtils.getAppName()))
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri)
            player?.setMediaSource(mediaSource)
            player?.prepare()
            if (player == null) {
                dismissAllowingStateLoss()
                return
            }
            if (alphaVideoView == null) {
                alphaVideoView = AlphaVideoPlayerView(context, true).also {
                    // Hidden while it is attached; it is shown only after the player is connected.
                    it.hide()
                    it.setOnAlphaVideoViewListener(this)
                    val layoutParams =
                        RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT)
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                    it.setGlFilter(AlphaVideoGlFilter())
                    rootLayout?.addView(it, layoutParams)
                }
            }
            // The player is attached before the view is shown and resumed, so the view never
            // appears without a media source.
            alphaVideoView?.setMediaPlayer(player!!)
            mRootView?.show()
            alphaVideoView?.show()
            // Resumed here and paused in onDestroyView, which keeps these calls paired.
            alphaVideoView?.onResume()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            dismissAllowingStateLoss()
        }
    }

    override fun onVideoStarted() {
    }

    override fun onVideoEnded() {
    }

    override fun onPlayerError(error: ExoPlaybackException) {
    }

    /**
     * Teardown order is image view, video view, then player. A failure inside the try does not
     * stop super.onDestroyView from running.
     */
    override fun onDestroyView() {
        dynamicImageView?.release()
        try {
            alphaVideoView?.apply {
                onPause()
                alphaVideoView?.hide()
            }
            player?.let {
                it.release()
                // Nulling the reference means a later teardown does not release the same player
                // twice.
                player = null
            }
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }

    override fun initViews(contentView: View?) {
        rootLayout = contentView?.findViewById(R.id.cl_root)
        // A tap anywhere on the root closes the dialog.
        rootLayout?.setOnClickListener {
            dismiss()
        }
        val url = gameLevel?.bigIcon ?: ""
        // The suffix check is case-sensitive, so "a.MP4" takes the image path. A null bigIcon
        // becomes "" and also goes to the image path.
        if (url.endsWith(".mp4")) {
            context?.also {
            val file = AnimDownloadCache.getCachedPath(url, true)
                // A null or blank cache path falls back to streaming the remote URL.
                if(!file.isNullOrBlank()){
                    playVideoUrl(
                        it,
                        file
                    )
                }else{
                    playVideoUrl(it, url)
                }
            }
        } else {
            // The image view is looked up only in this branch, so its release in onDestroyView
            // does nothing after a video.
            dynamicImageView = contentView?.findViewById(R.id.iv_right)
            contentView?.run {
                // The frame is shown for images only.
                findViewById<View>(R.id.iv_frame)?.run { visibility = View.VISIBLE }
            }
            dynamicImageView?.visibility = View.VISIBLE
            dynamicImageView?.load(url)
        }
        val ivLevel = contentView?.findViewById<ImageView>(R.id.iv_level)
        when (level) {
            1 -> ivLevel?.setImageResource(R.drawable.ic_daily_task_level1_press)
            2 -> ivLevel?.setImageResource(R.drawable.ic_daily_task_level2_press)
            3 -> ivLevel?.setImageResource(R.drawable.ic_daily_task_level3_press)
            4 -> ivLevel?.setImageResource(R.drawable.ic_daily_task_level4_press)
            5 -> ivLevel?.setImageResource(R.drawable.ic_daily_task_level5_press)
            6 -> ivLevel?.setImageResource(R.drawable.ic_daily_task_level6_press)
            else -> {
            }
        }
    }
}
