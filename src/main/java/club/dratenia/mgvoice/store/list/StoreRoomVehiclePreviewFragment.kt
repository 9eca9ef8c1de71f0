/*
 * Shows a full-screen dialog that plays a store item's preview video with transparency,
 * downloading the video first when it is not already on disk. initViews checks the item detail and
 * asks the store provider whether the preview is saved. If it is not, a logged-in user gets a
 * spinner while the provider downloads it; playback starts once the download succeeds.
 * playPreviewVideo builds an ExoPlayer for the saved path and attaches it to a reusable
 * AlphaVideoPlayerView placed in the layout's container. onDestroyView pauses that view and
 * releases the player, and the setup steps dismiss the dialog when they cannot go on.
 */
package club.dratenia.mgvoice.store.list

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import room.presenter.LazyArgumentProvider
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import club.dratenia.lib_ui.widget.alphavideo.AlphaVideoPlayerView
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import com.google.android.exoplayer2.util.Util
import com.blankj.utilcode.util.AppUtils
import com.google.android.exoplayer2.ExoPlaybackException
import alphaplayer.AlphaVideoGlFilter
import alphaplayer.AlphaVideoPlaybackListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.store.listing.DismissOnTouchListener
import text.StringUtils
import app.common.fragment.ResultCallback
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import app.chat.view.logDebug
import app.chat.view.setGone
import app.chat.view.showView

class StoreRoomVehiclePreviewFragment : BaseDialogFragment(), AlphaVideoPlaybackListener {

  var videoContainer: RelativeLayout? = null
  var alphaVideoPlayer: AlphaVideoPlayerView? = null
  var mediaPlayer: SimpleExoPlayer? = null
  /**
   * The detail comes lazily from LazyArgumentProvider and is cast on each read, so a null value
   * stays null and a value of any other type throws.
   */
  val detailLazy = lazy(LazyArgumentProvider(this, 2))
  val detail: StoreGoodsDetail?
    get() = detailLazy.value as StoreGoodsDetail?

  override fun initViews(rootView: View?) {
    // Without a context or a detail there is nothing to load or show, so the dialog closes before
    // any view is touched.
    if (context == null || detail == null) {
      dismissAllowingStateLoss()
      return
    }
    val loadingView = rootView?.findViewById<ProgressBar>(R.id.vehicle_preview_loading)
    // A null provider makes this false through the elvis, which sends control to the download
    // branch; a missing preview version is passed as an empty string.
    val isPreviewDownloaded = StoreCenterManager.storeProvider?.isPreviewDownloaded(detail?.previewPicUrl, detail?.goodsId, true, detail?.previewPic?.version?:"") ?: false
    if (isPreviewDownloaded){
      playPreviewVideo()
    } else {
      // The download needs both goodsId and previewPic, and the non-null assertions just below
      // rely on this check.
      if (detail?.goodsId != null && detail?.previewPic != null){
        loadingView?.showView()
        val goodsId = detail?.goodsId!!
        val version = detail?.previewPic?.version?:""
        val previewPic = detail?.previewPic!!
        // Only logged-in users download; anyone else gets the spinner hidden and the dialog
        // closed.
        if (UserCenterManager.isLogin()) {
          StoreCenterManager.storeProvider?.downloadPreview(goodsId, true, version, previewPic,
              object : ResultCallback<String> {
                override fun onSuccess(result: String) {
                  // The callback can arrive after the fragment has left its activity, so isAdded
                  // guards every view change and dismiss in these handlers.
                  if (isAdded) {
                    loadingView?.setGone()
                    playPreviewVideo()
                  }
                }

                // A failed download closes the dialog, and its message, when present, is only
                // written to the debug log.
                override fun onError(code: Int, msg: String?, t: Throwable?) {
                  if (isAdded) {
                    loadingView?.setGone()
                    dismissAllowingStateLoss()
                    msg?.let {
                      logDebug(it)
                    }
                  }
                }

                override fun onCancel() {
                  if (isAdded) {
                    loadingView?.setGone()
                    dismissAllowingStateLoss()
                  }
                }

                override fun isActive(): Boolean {
                  return false
                }
              })
        } else {
          loadingView?.setGone()
          dismissAllowingStateLoss()
        }
      } else {
        dismissAllowingStateLoss()
      }
    }
  }


  /**
   * Resolves the saved file path, creates and prepares a player for it, then attaches the player
   * to the alpha view; an empty or null path closes the dialog at once.
   */
  fun playPreviewVideo() {
    val previewSavePath = StoreCenterManager.getPreviewPicPath(detail, null)
    if (previewSavePath == null || StringUtils.isEmpty(previewSavePath)) {
      dismissAllowingStateLoss()
      return
    }
    val context = this.context!!
    try {
      videoContainer = view?.findViewById(R.id.gift_content_alpha_video_container)

      // The saved path is parsed as a Uri, and DefaultDataSource reads a Uri with no scheme or a
      // file scheme from local storage.
      val videoUri = Uri.parse(previewSavePath)
      val exoPlayerBuilder = SimpleExoPlayer
              .Builder(context)
      mediaPlayer = exoPlayerBuilder.build()
      val dataSourceFactory = DefaultDataSourceFactory(
              context,
              Util.getUserAgent(context, AppUtils.getAppName()))
      val mediaSource = ProgressiveMediaSource
              .Factory(dataSourceFactory)
              .createMediaSource(videoUri)
      // The media source is set and prepare is called before the player reaches the view.
      mediaPlayer?.setMediaSource(mediaSource)
      mediaPlayer?.prepare()
      if (mediaPlayer == null) {
        dismissAllowingStateLoss()
      } else {
        val parent = alphaVideoPlayer?.parent
        // The alpha view is built only once, starts hidden, fills the container centred, and gets
        // its GL filter before it is added; later calls reuse it.
        if(alphaVideoPlayer == null && parent == null){
          alphaVideoPlayer = AlphaVideoPlayerView(context, true)
          alphaVideoPlayer?.setGone()
          alphaVideoPlayer?.setOnAlphaVideoViewListener(this)

          val alphaPlayerLayoutParams = RelativeLayout.LayoutParams(
              RelativeLayout.LayoutParams.MATCH_PARENT,
              RelativeLayout.LayoutParams.MATCH_PARENT)

          alphaPlayerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
          alphaVideoPlayer?.setGlFilter(AlphaVideoGlFilter())
          videoContainer?.addView(alphaVideoPlayer, alphaPlayerLayoutParams)
        }
        // The view and its container are shown only after the player is attached, and onResume
        // here pairs with the onPause in onDestroyView.
        alphaVideoPlayer?.setMediaPlayer(mediaPlayer!!)
          videoContainer?.showView()
        alphaVideoPlayer?.showView()
        alphaVideoPlayer?.onResume()
      }
    } catch (t: Throwable) {
      // report the failure as a non-fatal crash
      FirebaseCrashlytics.getInstance().recordException(t)
      // Any failure while building the player or the view is reported to Crashlytics as non-fatal
      // and closes the dialog.
      dismissAllowingStateLoss()
    }

    // The root touch listener is set after the try block, so it is installed whether or not
    // playback setup succeeded.
    view?.setOnTouchListener(DismissOnTouchListener(this))
  }

  override fun onPlayerError(error: ExoPlaybackException?) {

  }

  override fun onVideoStarted() {

  }

  // The preview stays on screen after the last frame until it is touched.
  override fun onVideoEnded() {}

  /**
   * The view is paused before the player is released, and the field is nulled so the released
   * player is not used again; exceptions during teardown are swallowed so super.onDestroyView
   * still runs.
   */
  override fun onDestroyView() {
    try {
      if (alphaVideoPlayer != null) {
        alphaVideoPlayer?.onPause()
        alphaVideoPlayer?.setGone()
      }

      if (mediaPlayer != null) {
        mediaPlayer?.release()
        mediaPlayer = null
      }
    } catch (ignored: Exception) {

    }
    super.onDestroyView()
  }

  /**
   * Together with getHeightLayout and isFullScreen, this makes the dialog cover the whole screen.
   */
  override fun getWidthLayout(): Int {
    return ViewGroup.LayoutParams.MATCH_PARENT
  }

  override fun getHeightLayout(): Int {
    return ViewGroup.LayoutParams.MATCH_PARENT
  }

  override fun isFullScreen(): Boolean {
    return true
  }

  override fun getLayoutId(): Int {
    return R.layout.store_fragment_room_vehicle_preview
  }
}
