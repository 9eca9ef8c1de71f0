/*
 * Plays gift animations one at a time, each through either an alpha-video player or a VAP
 * AnimView, both inflated from one layout. Callers put messages in the primary or secondary queue
 * and call playNextGift, which starts the next gift only while isPlaying is false and always
 * drains the primary queue first. playGift looks up the gift's resource bean and animation file,
 * shows the matching player and hides the other. When playback ends or fails, onReleased runs on
 * the main thread; it hides both players, clears isPlaying and pulls the next queued gift, which
 * keeps the queue moving.
 */
package club.dratenia.mgvoice.ovo.gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import club.dratenia.lib_ui.widget.alphavideo.AlphaVideoPlayerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.gift.widget.alphavideo.AlphaVideoAnimLayout
import com.google.android.exoplayer2.ExoPlaybackException
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import app.gift2.GiftCache
import app.gift2.resolveChannel
import gift.download.GiftResFileUtils
import app.image.EventBus
import gift.GiftImageFetcher
import com.blankj.utilcode.util.ScreenUtils
import app.chat.view.buildLogTag
import app.chat.view.isMainThread
import app.chat.view.setGone
import app.chat.view.showView
import java.io.File
import java.util.LinkedList

/**
 * ovo礼特效播放控件（支持Alpha和VAP）
 * 1.动画只能串行，需要排队。
 * 2.Alpha和Vap需要通过资源下载的数据来区分
 * @see GiftMessage
 */
class OvoGiftVideoAnimLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0),
    AlphaVideoAnimLayout.PlaybackCallback,
    IAnimListener {
    /**
     * Both players are looked up in init, and either can be null if the layout lacks that id, so
     * every use goes through a safe call.
     */
    private val alphaVideoLayout: AlphaVideoAnimLayout? //gift_alpha_video_anim_im
    private val vapAnimView: AnimView? //gift_alpha_video_anim_im_vap

    var isPlaying = false

    /**
     * Nothing in this class adds to either queue; callers offer messages and then call
     * playNextGift, and the secondary queue is only read once this one is empty.
     */
    val primaryGiftQueue = LinkedList<GiftMessage>() //优先送礼队列
    val secondaryGiftQueue = LinkedList<GiftMessage>() //非优先送礼队列

    override fun onPlayerFinished(view: AlphaVideoPlayerView) {
    }

    override fun onPlayerFailed(view: AlphaVideoPlayerView, error: ExoPlaybackException?) {
    }

    /**
     * This is the single end-of-playback path for both players, and also the recovery path after a
     * VAP start error. isPlaying has to be reset before playNextGift, or that method's guard would
     * skip the queue.
     */
    override fun onReleased() {
        vapAnimView?.setGone()
        alphaVideoLayout?.setGone()
        isPlaying = false
        playNextGift()
    }

    override fun onPlayRequested(url: String) {
    }

    override fun onPlayerAttached(view: AlphaVideoPlayerView) {
    }

    companion object STATIC {
        private const val STATE_IDLE = 0
    }

    init {
        // 添加主 alpha video 播放控件
        LayoutInflater.from(context)
            .inflate(R.layout.ovo_gift_alpha_video_im_layout, this, true)
        alphaVideoLayout = findViewById(R.id.gift_alpha_video_anim_im)
        // Registering as callbackHost is how the alpha layout reaches onReleased and the other
        // PlaybackCallback methods here.
        alphaVideoLayout?.callbackHost = this
        //vap播放控件
        vapAnimView = findViewById(R.id.gift_alpha_video_anim_im_vap)
    }

    /**
     * playGift does not check isPlaying itself; playNextGift does. Each early return calls
     * playNextGift so that an unusable message is skipped instead of stalling the queue, and
     * isPlaying is set only once a player is about to start.
     */
    fun playGift(message: GiftMessage) {
        val giftResBean =
            resolveChannel("ovo").findGift(message.getGiftId()) ?: message.getGiftResData()
        if (giftResBean == null) {
            playNextGift()
            return
        }
        if (!resolveChannel("ovo").run { GiftCache.isGiftAvailableForBean(giftResBean) }) {
            playNextGift()
            return
        }
        val animFile = resolveChannel("ovo").run {
            GiftResFileUtils.getAnimFile(giftResBean)
        }
        if (animFile == null) {
            playNextGift()
            return
        }
        val alphaVideo = alphaVideoLayout
        val vapView = vapAnimView
        // The type comes from the channel lookup only. A gift known only through message data
        // gives null here, falls into the VAP branch, and is skipped there by the null check.
        val giftAnieType =
            resolveChannel("ovo").findGift(message.getGiftId())
        val animPath: String
        if (giftAnieType?.isAlphaVideoAnimType() == true) {
            isPlaying = true
            animPath = animFile.absolutePath
            vapView?.setGone()
            alphaVideo?.showView()?.let { player ->
                AlphaVideoAnimLayout.playVideo(player, animPath)
            }
        } else {
            // The VAP branch needs a channel entry that is valid and of VAP type; any other gift
            // is dropped and the next one is tried.
            val vapGift = resolveChannel("ovo").findGift(message.getGiftId())
            if (vapGift == null || !vapGift.isValid() || !vapGift.isVapVideoAnimType()) {
                playNextGift()
                return
            }
            isPlaying = true
            animPath = animFile.absolutePath
            try {
                alphaVideo?.setGone()
                // The fetcher is built from this gift's bean, so the VAP file's resource images
                // are taken from that bean.
                vapView?.showView()?.setFetchResource(GiftImageFetcher(giftResBean))
                vapView?.startPlay(File(animPath))
            } catch (t: Throwable) {
                // 上报异常
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(t)
                t.printStackTrace()
                // A throw while starting VAP still resets the views and the flag and moves on to
                // the next gift.
                onReleased()
            }
        }
    }

    /**
     * Example: with primary [A] and secondary [B], A plays; after A's onReleased the primary queue
     * is empty, so B is polled.
     */
    fun playNextGift() {
        if (!isPlaying) {
            if (primaryGiftQueue.isNotEmpty()) {
                primaryGiftQueue.poll()?.let {
                    playGift(it)
                }
            } else if (secondaryGiftQueue.isNotEmpty()) {
                secondaryGiftQueue.poll()?.let {
                    playGift(it)
                }
            }
        }
    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
        // This callback can arrive off the main thread. onReleased changes view visibility, so in
        // that case the work is handed to EventBus.post instead of running on the calling thread.
        if (isMainThread()) {
            onReleased()
        } else EventBus.post {
            onReleased()
        }
    }

    override fun onVideoComplete() {
        if (isMainThread()) {
            onReleased()
        } else EventBus.post {
            onReleased()
        }
    }

    /**
     * Scales the VAP view so its width keeps the frame's aspect ratio at the view's current
     * height, or at the screen height while the view is still unmeasured (height 0). Example:
     * config 750x1334 at height 2000 gives 750/1334*2000 = 1124.4, which becomes 1124. It returns
     * true on both paths, even when the resize is only posted.
     */
    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        if (isMainThread()) {
            val viewHeight = if (vapAnimView != null) {
                vapAnimView.height
            } else 0
            val layoutParams = ((vapAnimView?.layoutParams) as? FrameLayout.LayoutParams)
            val measuredHeight = if (viewHeight == 0) {
                ScreenUtils.getScreenHeight()
            } else {
                viewHeight
            }
            val measuredWidth = (config.width * 1f / config.height * measuredHeight).toInt()
            layoutParams?.run {
                height = measuredHeight
                width = measuredWidth
            }
            vapAnimView?.layoutParams = layoutParams
            buildLogTag("onVideoConfigReady(vap)", this)
            config.toString()
        } else EventBus.post {
            val viewHeight = if (vapAnimView != null) {
                vapAnimView.height
            } else 0
            val layoutParams = ((vapAnimView?.layoutParams) as? FrameLayout.LayoutParams)
            val measuredHeight = if (viewHeight == 0) {
                ScreenUtils.getScreenHeight()
            } else {
                viewHeight
            }
            val measuredWidth = (config.width * 1f / config.height * measuredHeight).toInt()
            layoutParams?.run {
                height = measuredHeight
                width = measuredWidth
            }
            vapAnimView?.layoutParams = layoutParams
            buildLogTag("onVideoConfigReady(vap)", this)
            config.toString()
        }
        return true
    }

    override fun onVideoDestroy() {
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
    }

    override fun onVideoStart() {
    }
}
