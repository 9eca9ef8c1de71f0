package club.dratenia.mgvoice.gift.widget

import alphaplayer.AlphaVideoPlaybackListener
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.chat.view.setGone
import app.chat.view.showView
import app.gift4.BannerGiftLoadHandler
import app.gift4.BitmapCallbackForwarder
import app.gift4.BitmapPairCreator
import app.gift4.ClearGiftLambda
import app.gift4.CrystalGiftAction
import app.gift4.DualUserGiftAction
import app.gift4.ErrorIgnoringCallback
import app.gift4.GiftEffectConfig
import app.gift4.HideBannerListener
import app.gift4.LuckyGiftBannerAction
import app.gift4.LuckyGiftLoadHandler
import app.gift4.NormalGiftConsumer
import app.gift4.NormalGiftLoadHandler
import app.gift4.OverlayGiftLoadHandler
import app.gift4.SetProgressRunnable
import app.gift4.ShowBannerListener
import app.gift4.SingleUserGiftAction
import app.gift4.SwipeDismissTouchListener
import app.gift4.TripleBitmapMapper
import app.image.DpConverter
import app.util3.AvatarBitmapUtils
import club.dratenia.lib_ui.widget.alphavideo.AlphaVideoPlayerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView
import com.blankj.utilcode.util.AppUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import gift.download.GiftResFileUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Base of the gift overlays (medium and large gifts). play() takes a gift message; the subclass
 * picks in playGiftAnim what to show: the gift's alpha video (loadGiftAnim), its VAP video
 * (playAnimView) or a dynamic image (showDynamicImage), and handleGiftMessage shows the top banner,
 * an SVGA asset named by resolveAnimUrl with the users' avatars, the gift count and, for crystal and
 * lucky gifts, their icons filled in. The banner can be swiped away, which hides banners for a
 * while. Each request is stamped with its start time; results of an older request are dropped.
 */
abstract class AbsAlphaVideoGiftView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, AlphaVideoPlaybackListener {

    companion object {
        // Read by the helpers taken out of this class before they use it.
        const val DEFAULT_INDEX = 0
        const val CLASS_INIT = 0
    }

    /**
     * Holds the gift animation (video, VAP view or dynamic image).
     */
    var mRoot: FrameLayout? = null

    var mCurLoadGiftMessage: GiftMessage? = null

    var isAlphaVideoGiftAnimShowing = false

    @JvmField
    var mediaPlayer: SimpleExoPlayer? = null

    private var muted = false
    private var requestTime = 0L
    private var bannerRequestTime = 0L
    private var bannerShowing = false
    private var playerView: AlphaVideoPlayerView? = null
    private var animView: AnimView? = null
    private var dynamicImageView: CommonDynamicImageView? = null
    private var svgaImageView: SVGAImageView? = null
    private val bannerContainer = FrameLayout(context)
    /**
     * Covers the banner: takes the swipe, and taps go to getTopBannerClickListener.
     */
    var bannerClickViewA: View? = null
    private val disposables = CompositeDisposable()

    init {
        mRoot = FrameLayout(context).also {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        addView(bannerContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        bannerClickViewA = View(context).also { it.id = R.id.gift_top_banner_click_view }
        bannerContainer.setGone()
    }

    abstract fun playGiftAnim(message: GiftMessage, giftUrl: String, giftResBean: GiftResBean)

    /**
     * The SVGA asset of the top banner for this message.
     */
    abstract fun resolveAnimUrl(message: GiftMessage): String

    /**
     * The request ended without an animation being played.
     */
    abstract fun onGiftRequestEnd(success: Boolean)

    /**
     * The animation and the banner of the request are both gone.
     */
    open fun onGiftAnimDismissed() {
        onGiftRequestEnd(true)
    }

    override fun onClick(v: View?) {}

    /**
     * Taps on the banner; none by default.
     */
    open fun getTopBannerClickListener(): View.OnClickListener? = null

    /**
     * Starts a request: the gift's downloaded animation file goes to playGiftAnim. A message without
     * gift resource ends at once.
     */
    fun play(message: GiftMessage) {
        clearAnim()
        mCurLoadGiftMessage = message
        requestTime = System.currentTimeMillis()
        val giftResBean = message.getGiftResData()
        if (giftResBean == null) {
            onGiftRequestEnd(false)
            return
        }
        val animFile = GiftResFileUtils.getAnimFile(giftResBean)
        playGiftAnim(message, animFile?.absolutePath ?: "", giftResBean)
    }

    /**
     * Muting also applies to the video playing now.
     */
    fun setVolume(mute: Boolean) {
        muted = mute
        post(SetProgressRunnable(this, if (mute) 0f else 1f))
    }

    /**
     * True while startTime is still the start of the banner request (showLucky: the helpers of
     * handleGiftMessage pass true) or of the gift request, and the view is attached.
     */
    fun isCurrentRequest(startTime: Long, showLucky: Boolean): Boolean {
        val current = if (showLucky) bannerRequestTime else requestTime
        return isAttachedToWindow && startTime == current
    }

    /**
     * Plays the gift's alpha video from url (a file path or a web address).
     */
    fun loadGiftAnim(message: GiftMessage, url: String, giftResBean: GiftResBean) {
        if (url.isEmpty() || (!url.startsWith("http") && !File(url).exists())) {
            onGiftRequestEnd(message.isBoxMessage())
            return
        }
        try {
            val player = SimpleExoPlayer.Builder(context).build()
            mediaPlayer = player
            val userAgent = Util.getUserAgent(context, AppUtils.getAppName())
            val uri = if (url.startsWith("http")) Uri.parse(url) else Uri.fromFile(File(url))
            player.setMediaSource(
                ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, userAgent)).createMediaSource(uri)
            )
            player.prepare()
            val videoView = playerView ?: AlphaVideoPlayerView(context, true).also {
                it.setOnAlphaVideoViewListener(this)
                mRoot?.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
                playerView = it
            }
            isAlphaVideoGiftAnimShowing = true
            videoView.showView()
            videoView.setMediaPlayer(player)
            videoView.onResume()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            releasePlayer()
            onGiftRequestEnd(message.isBoxMessage())
        }
    }

    override fun onVideoStarted() {
        mediaPlayer?.volume = if (muted) 0f else 1f
    }

    override fun onVideoEnded() {
        finishAnim()
    }

    override fun onPlayerError(exoPlaybackException: ExoPlaybackException?) {
        exoPlaybackException?.let { FirebaseCrashlytics.getInstance().recordException(it) }
        finishAnim()
    }

    /**
     * Plays the gift's VAP video file; its avatar and name slots are filled by AnimFetchResource.
     */
    fun playAnimView(message: GiftMessage, url: String, giftResBean: GiftResBean) {
        val file = File(url)
        if (url.isEmpty() || !file.exists()) {
            onGiftRequestEnd(message.isBoxMessage())
            return
        }
        val view = animView ?: AnimView(context).also {
            mRoot?.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            animView = it
        }
        view.setFetchResource(AnimFetchResource(message))
        view.setAnimListener(object : IAnimListener {
            override fun onVideoConfigReady(config: AnimConfig): Boolean = true
            override fun onVideoStart() {}
            override fun onVideoRender(frameIndex: Int, config: AnimConfig) {}
            override fun onVideoComplete() {
                post { ClearGiftLambda(this@AbsAlphaVideoGiftView).invoke() }
            }
            override fun onVideoDestroy() {}
            override fun onFailed(errorType: Int, errorMsg: String?) {
                post { finishAnim() }
            }
        })
        isAlphaVideoGiftAnimShowing = true
        view.showView()
        view.startPlay(file)
    }

    /**
     * Shows a dynamic image (webp, svga ...) from its downloaded file, or from its url.
     */
    fun showDynamicImage(giftUrl: String, resource: String) {
        val view = dynamicImageView ?: CommonDynamicImageView(context, null).also {
            mRoot?.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
            dynamicImageView = it
        }
        isAlphaVideoGiftAnimShowing = true
        view.showView()
        view.loadLocal(giftUrl, resource)
    }

    /**
     * Shows the top banner of a message unless banners were swiped away until later.
     */
    fun handleGiftMessage(context: Context, message: GiftMessage) {
        if (System.currentTimeMillis() < GiftEffectConfig.lastQueueTime) {
            if (!isAlphaVideoGiftAnimShowing) {
                onGiftRequestEnd(message.isBoxMessage())
            }
            return
        }
        val startTime = System.currentTimeMillis()
        bannerRequestTime = startTime
        bannerShowing = true
        // The banner's helpers check and show it as a banner request.
        val showLucky = true
        SVGAParser(context).decodeFromAssets(resolveAnimUrl(message), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                if (isCurrentRequest(startTime, showLucky)) {
                    fillBanner(message, videoItem, startTime, showLucky)
                }
            }

            override fun onError() {
                if (isCurrentRequest(startTime, showLucky)) {
                    onBannerFinished(true)
                }
            }
        }, null, null, null)
    }

    private fun loadBitmap(url: String?): Observable<Bitmap> {
        return AvatarBitmapUtils.TextBitmapFactory.loadImage(url = url ?: "", width = DpConverter.dp(40))
    }

    /**
     * The layers by kind: crystal gifts get the sender and the crystal icon, lucky gifts both users,
     * the gift icon and the win text, others the sender and the receiver when there is one.
     */
    private fun fillBanner(message: GiftMessage, videoItem: SVGAVideoEntity, startTime: Long, showLucky: Boolean) {
        val dynamicEntity = SVGADynamicEntity()
        val numberBitmap = AvatarBitmapUtils.TextBitmapFactory.createTextBitmap(
            120, 48, Color.WHITE, DpConverter.dpToPx(14).toFloat(), "x${message.getGiftTotalCount()}"
        )
        val sender = loadBitmap(message.getUserAvatar())
        val receiver = message.getReceiverUser()?.avatar
        val subscription = when {
            message.getGiftype() == 4 -> Observable.zip(sender, loadBitmap(message.getCrystalLvIconUrl()), BitmapPairCreator()::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { CrystalGiftAction(startTime, this, dynamicEntity, videoItem, showLucky).invoke(it) },
                    { NormalGiftConsumer(NormalGiftLoadHandler(startTime, this, dynamicEntity, videoItem, showLucky)).accept(it) }
                )
            message.isLuckyGiftMessage() -> Observable.zip(sender, loadBitmap(receiver), loadBitmap(message.getGiftUrl()), TripleBitmapMapper()::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        LuckyGiftBannerAction(this, startTime, showLucky, dynamicEntity, numberBitmap, message, Color.WHITE, videoItem)
                            .invoke(it)
                    },
                    { LuckyGiftLoadHandler(this, startTime, showLucky, dynamicEntity, numberBitmap, message, videoItem).invoke(it) }
                )
            receiver != null -> Observable.zip(sender, loadBitmap(receiver), BitmapPairCreator()::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { DualUserGiftAction(this, startTime, showLucky, dynamicEntity, numberBitmap, videoItem).invoke(it) },
                    { BannerGiftLoadHandler(startTime, this, dynamicEntity, videoItem, showLucky).invoke(it) }
                )
            else -> sender
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { SingleUserGiftAction(this, startTime, showLucky, dynamicEntity, numberBitmap, videoItem).invoke(it) },
                    { OverlayGiftLoadHandler(startTime, this, dynamicEntity, videoItem, showLucky).invoke(it) }
                )
        }
        disposables.add(subscription)
    }

    /**
     * Plays the banner once at the top, sized by ratio ("width:height"). A swipe sideways hides it.
     */
    fun showSvgaBanner(videoItem: SVGAVideoEntity?, dynamicEntity: SVGADynamicEntity, ratio: String, showLucky: Boolean) {
        if (videoItem == null) {
            onBannerFinished(true)
            return
        }
        releaseBanner()
        val parts = ratio.split(":")
        val bannerWidth = if (width > 0) width else resources.displayMetrics.widthPixels
        val bannerHeight = bannerWidth * parts[1].toInt() / parts[0].toInt()
        val svgaView = SVGAImageView(context)
        svgaView.setLoops(1)
        svgaView.setCallback(if (showLucky) ShowBannerListener(this) else HideBannerListener(this))
        bannerContainer.addView(svgaView, LayoutParams(bannerWidth, bannerHeight))
        bannerClickViewA?.let { clickView ->
            bannerContainer.addView(clickView, LayoutParams(bannerWidth, bannerHeight))
            clickView.setOnClickListener(getTopBannerClickListener())
            clickView.setOnTouchListener(
                SwipeDismissTouchListener(Ref.FloatRef(), Ref.FloatRef(), Ref.BooleanRef(), svgaView, this, showLucky)
            )
        }
        svgaImageView = svgaView
        bannerShowing = true
        bannerContainer.showView()
        svgaView.setVideoItem(videoItem, dynamicEntity)
        svgaView.startAnimation()
    }

    /**
     * The banner is over (played out or swiped away); hideForever also drops its view. When no gift
     * animation is showing either, the request is done.
     */
    fun onBannerFinished(hideForever: Boolean) {
        bannerShowing = false
        bannerContainer.setGone()
        if (hideForever) {
            releaseBanner()
        }
        if (!isAlphaVideoGiftAnimShowing) {
            onGiftAnimDismissed()
        }
    }

    private fun releaseBanner() {
        svgaImageView?.stopAnimation(true)
        svgaImageView = null
        bannerClickViewA?.setOnTouchListener(null)
        bannerContainer.removeAllViews()
    }

    private fun releasePlayer() {
        playerView?.onPause()
        playerView.setGone()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Ends the gift animation of the request; the request is done once the banner is gone too.
     */
    fun finishAnim() {
        val wasShowing = isAlphaVideoGiftAnimShowing
        clearAnim()
        if (wasShowing && !bannerShowing) {
            onGiftAnimDismissed()
        }
    }

    private fun clearAnim() {
        isAlphaVideoGiftAnimShowing = false
        releasePlayer()
        animView.setGone()
        dynamicImageView?.release()
        dynamicImageView.setGone()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
        releaseBanner()
        releasePlayer()
    }

    /**
     * Fills the VAP animation's slots: "user_r" tags take the receiver, others the sender; images
     * are their avatars, texts their names. A failed image load gives null.
     */
    inner class AnimFetchResource(private val message: GiftMessage) : IFetchResource {
        override fun fetchImage(resource: Resource, result: (Bitmap) -> Unit) {
            val url = if (resource.tag == "user_r") message.getReceiverUser()?.avatar else message.getUserAvatar()
            disposables.add(
                loadBitmap(url).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { BitmapCallbackForwarder(result).invoke(it) },
                    { ErrorIgnoringCallback(this@AbsAlphaVideoGiftView, this, url, result).invoke(it) }
                )
            )
        }

        override fun fetchText(resource: Resource, result: (String) -> Unit) {
            result.invoke(if (resource.tag == "user_r") message.getReceiverUserName() ?: "" else message.getUserName() ?: "")
        }

        override fun releaseResource(resources: List<Resource>) {}
    }
}
