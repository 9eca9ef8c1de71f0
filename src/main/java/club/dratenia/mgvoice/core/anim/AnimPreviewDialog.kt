/*
 * Plays one animation from a url argument in a full-screen dialog, either as SVGA or as
 * alpha-channel video through ExoPlayer. initViews dismisses at once when there is no context or
 * the url is blank. Otherwise it plays a cached file from AnimDownloadCache, or calls preparePlay
 * to download the file first while a progress bar is shown. playMedia chooses the SVGA path or the
 * video path by media type, and the end of playback or an error on either path closes the dialog.
 * The player field is shared with onDestroyView, which releases it.
 */
package club.dratenia.mgvoice.core.anim

import alphaplayer.AlphaVideoGlFilter
import alphaplayer.AlphaVideoPlaybackListener
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import app.anim.AnimDownloadCache
import app.anim.AnimPreviewTouchDismissListener
import app.anim.AnimPreviewUpdateAction
import app.anim.FamilyHomeJoinCallback
import app.anim.PreviewErrorAction
import room.presenter.RoomPKCallback
import club.dratenia.lib_ui.widget.alphavideo.AlphaVideoPlayerView
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView
import com.blankj.utilcode.util.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import app.roomdialog.DialogArgumentProvider
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import io.reactivex.Observable
import com.google.android.exoplayer2.SimpleExoPlayer
import io.reactivex.internal.functions.Functions
import app.room.callbacks.SupplierTask
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.ExoPlaybackException
import app.chat.view.setGone
import app.chat.view.showView

/**
 * 动画预览
 */
class AnimPreviewDialog : BaseDialogFragment(), AlphaVideoPlaybackListener {

    /**
     * Both values are read lazily from the dialog. initViews casts the url to String and the media
     * type to a nullable String.
     */
    val urlLazy = lazy(DialogArgumentProvider(this, 1))
    val mediaTypeLazy = lazy(SupplierTask(this, 1))

    /**
     * Holds the player created in playMedia so that onDestroyView can release it.
     */
    var player: SimpleExoPlayer? = null
    var alphaPlayerView: AlphaVideoPlayerView? = null
    var svgaView: CommonSVGAView? = null
    var loadingBar: ProgressBar? = null
    var contentContainer: RelativeLayout? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_dialog_anim_preview
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initViews(view: View?) {
        // Checked before any view lookup, so a blank url never reaches the cache or the download.
        if (context == null || (urlLazy.value as String).isBlank()) {
            dismiss()
            return
        }
        loadingBar = view?.findViewById(R.id.preview_loading)
        svgaView = view?.findViewById(R.id.content_svga_anim)
        contentContainer = view?.findViewById(R.id.content_alpha_video_container)

        val cachePath = AnimDownloadCache.getCachedPath(
            urlLazy.value as String,
            false
        )
        // A null or empty cache path means the file must be downloaded first. Otherwise the cached
        // path is played, and the original url is passed along as the fallback.
        if (cachePath.isNullOrEmpty()) {
            preparePlay(mediaTypeLazy.value as String?, urlLazy.value as String)
        } else {
            playMedia(mediaTypeLazy.value as String?, cachePath, urlLazy.value as String)
        }
    }

    /**
     * 下载动画资源后播放
     */
    private fun preparePlay(mediaType: String?, animUrl: String) {
        // The loading bar is shown before the download starts. A success is handled by
        // AnimPreviewUpdateAction, and a failure by PreviewErrorAction, with the media type
        // defaulting to "".
        loadingBar?.showView()
        Observable.create(FamilyHomeJoinCallback(animUrl))
            .subscribe(RoomPKCallback(
                AnimPreviewUpdateAction(this, mediaType, animUrl),
                1
            ), PreviewErrorAction(this, mediaType ?: "", animUrl)::invoke, Functions.EMPTY_ACTION)
    }

    fun playMedia(mediaType: String?, cachePath: String?, fallbackUrl: String?) {
        // Only the exact value "svga" takes the SVGA path. A null or any other type is played as
        // video.
        if (mediaType == "svga") {
            playSvga(cachePath, fallbackUrl)
            return
        }
        contentContainer?.showView()
        svgaView?.setGone()
        val ctx = context!!
        try {
            val uri = Uri.parse(cachePath)
            val mediaPlayer = SimpleExoPlayer.Builder(ctx)
                .build()
            player = mediaPlayer
            // ExoPlayer's DefaultDataSource reads a parsed path that has no scheme as a local
            // file, so a cache path plays straight from disk.
            val factory = DefaultDataSourceFactory(
                ctx,
                Util.getUserAgent(ctx, AppUtils.getAppName()),
            )
            mediaPlayer.prepare(
                ProgressiveMediaSource.Factory(
                    factory
                ).createMediaSource(uri)
            )
            mediaPlayer.play()
            // The alpha video view is created once and then reused. It is added hidden and shown
            // only after setMediaPlayer has given it the current player.
            if (alphaPlayerView == null) {
                alphaPlayerView = AlphaVideoPlayerView(ctx, true)
                alphaPlayerView?.setGone()
                alphaPlayerView?.setOnAlphaVideoViewListener(this)
                val layoutParam = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                // Here -1 is RelativeLayout.TRUE, which centres the view in the container.
                layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
                alphaPlayerView?.setGlFilter(AlphaVideoGlFilter())
                contentContainer?.addView(alphaPlayerView, layoutParam)
            }
            alphaPlayerView?.setMediaPlayer(mediaPlayer)
            contentContainer?.showView()
            alphaPlayerView?.showView()
            alphaPlayerView?.onResume()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            dismissAllowingStateLoss()
        }
        // Set after the try block, so the touch-to-dismiss listener is installed whether or not
        // setup succeeded.
        view?.setOnTouchListener(AnimPreviewTouchDismissListener(this))
    }

    fun playSvga(mediaUrl: String?, backUpUrl: String?) {
        contentContainer?.setGone()
        svgaView?.showView()

        // The local path is preferred. The backup url is used only when the path is null or blank.
        val url = if (mediaUrl.isNullOrBlank()) {
            backUpUrl
        } else {
            mediaUrl
        }
        svgaView?.apply {
            // Finishing and errors both close the dialog. createDrawer returns an empty
            // SVGADynamicEntity, so no dynamic content is added to the animation.
            listener = object : CommonSVGAView.Listener {
                override fun onFinished() {
                    dismissAllowingStateLoss()
                }

                override fun onParsed(video: SVGAVideoEntity) {
                }

                override fun createDrawer(video: SVGAVideoEntity): SVGADynamicEntity {
                    return SVGADynamicEntity()
                }

                override fun interceptPlay(video: SVGAVideoEntity): Boolean {
                    return false
                }

                override fun onError(throwable: Throwable) {
                    dismissAllowingStateLoss()
                }
            }
            loadUrl(url ?: "")
        }
    }

    /**
     * Nothing happens on start, because the view is already visible when playback begins.
     */
    override fun onVideoStarted() {
    }

    // As on the SVGA path, the end of playback and a player error both close the preview.
    override fun onVideoEnded() {
        dismissAllowingStateLoss()
    }

    override fun onPlayerError(error: ExoPlaybackException?) {
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        // The video view is paused and hidden before the player it renders is released.
        alphaPlayerView?.run {
            onPause()
            setGone()
        }
        player?.run {
            release()
            // Clearing the field means a second call cannot release the same player again.
            player = null
        }
        svgaView?.stopAnimation()
        super.onDestroyView()
    }
}
