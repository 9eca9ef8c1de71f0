/*
 * Plays IM gift animations one at a time. enqueueGift reports the receipt and ignores gifts that
 * the "im" cache does not list as Alpha video or VAP; otherwise it starts the gift at once or,
 * while the animating flag is set, queues it. playGift picks the Alpha video layout or the VAP
 * AnimView by the cached type and sets animating. When a player ends, fails or throws, control
 * reaches onReleased, which hides both players, clears the flag and calls playNextGift;
 * playNextGift empties the special queue before the normal one.
 */
package club.dratenia.mgvoice.m_message.gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.common.context.AppContextHolder
import club.dratenia.lib_ui.widget.alphavideo.AlphaVideoPlayerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import club.dratenia.mgvoice.gift.widget.alphavideo.AlphaVideoAnimLayout
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import app.gift.send.CpAnimationResourceFetcher
import app.gift2.resolveChannel
import gift.download.GiftResFileUtils
import java.io.File
import java.util.LinkedList
import app.image.EventBus
import com.blankj.utilcode.util.ScreenUtils
import app.chat.view.isMainThread
import app.chat.view.setGone
import app.chat.view.showView

/**
 * IM 页礼物视频动画，按队列依次播放 Alpha 视频和 VAP 动画
 */
class IMGiftVideoAnimLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0), AlphaVideoAnimLayout.PlaybackCallback, IAnimListener {

    /** 是否正在播放 */
    private var animating: Boolean = false

    // 特殊礼物的队列
    private val specialGiftQueue = LinkedList<GiftMessage>()
    // 普通礼物的队列
    private val normalGiftQueue  = LinkedList<GiftMessage>()

    /** VAP 播放器 */
    private val vapView: AnimView?

    /** Alpha 视频播放器 */
    private val alphaVideoLayout: AlphaVideoAnimLayout?

    init {
        // Inflates the IM gift layout into this view; both players below are looked up from it,
        // and either may be null.
        LayoutInflater.from(context)
            .inflate(R.layout.gift_alpha_video_im_layout, this, true)
        vapView = findViewById(R.id.gift_alpha_video_anim_im_vap)
        alphaVideoLayout = findViewById(R.id.gift_alpha_video_anim_im)
        // Lets the Alpha layout call back into this view; of the Alpha callbacks shown, only
        // onReleased does any work.
        alphaVideoLayout?.let {
            it.callbackHost = this
        }
    }

    /**
     * Common end point for playback: Alpha callbacks, VAP completion or failure, and a VAP start
     * that throws all arrive here. Clearing animating before playNextGift is what lets the next
     * queued gift start.
     */
    override fun onReleased() {
        vapView?.setGone()
        alphaVideoLayout?.setGone()
        // 播放结束，将动画状态设为false
        this.animating = false
        playNextGift()
    }

    override fun onPlayerAttached(view: AlphaVideoPlayerView) {

    }

    override fun onPlayerFinished(view: AlphaVideoPlayerView) {

    }

    override fun onPlayRequested(path: String) {

    }

    override fun onPlayerFailed(view: AlphaVideoPlayerView, throwable: ExoPlaybackException?) {

    }

    /**
     * 上报接收礼物日志，并且入队待播放列表
     */
    fun enqueueGift(giftMessage: GiftMessage){
        // 礼物统计
        TorririxStatReporter.report(AppContextHolder.appContext, "event_rcv_gift", giftMessage.statLog())
        // 查询礼物是否为Alpha视频或VAP格式
        val curGift = resolveChannel("im").findGift(giftMessage.getGiftId())
        // Only gifts that the cache lists as Alpha video or VAP are played or queued; any other gift is
        // dropped and the queue is advanced instead.
        if(curGift != null && (curGift.isAlphaVideoAnimType() || curGift.isVapVideoAnimType())){
            if(this.animating){  // 正在播放时入队，特殊礼物(giftype==3)进入特殊队列
                when(giftMessage.getGiftype()){
                    // Gifts of giftype 3 go to the special queue, which playNextGift empties
                    // before it touches the normal queue.
                    3 -> specialGiftQueue.offerLast(giftMessage)
                    else -> normalGiftQueue.offerLast(giftMessage)
                }
            }else{
               if(resolveChannel("im").isGiftAvailableForBean(giftMessage.getGiftResData())){
                   this.playGift(giftMessage)
               }else{
                   // 礼物不可用时直接播放下一个动画
                   this.playNextGift()
               }
            }
        }else{
            // 如果当前礼物不是Alpha视频或VAP格式播放下个礼物
            this.playNextGift()
        }
    }

    /**
     * 播放id对应的礼物
     */
    private fun playGift(giftMsg: GiftMessage){
        val curGift = resolveChannel("im").findGift(giftMsg.getGiftId()) ?: giftMsg.getGiftResData()  // 查询不到时使用消息里带的礼物
        if (curGift == null) {
            this.playNextGift()
            return
        }
        // 判断礼物是否可用
        if(!resolveChannel("im").isGiftAvailableForBean(giftMsg.getGiftResData())){
            this.playNextGift()
            return
        }
        // 尝试获取礼物动画文件，不存在则播下一个
        val giftAnim = GiftResFileUtils.getAnimFile(curGift) ?: run {
            // There is no animation file for this gift, so the queue moves on without setting
            // animating.
            this.playNextGift()
            return
        }
        // The type is decided from a fresh cache lookup, not from curGift, so a gift known only
        // from the message's own data takes the else branch and is skipped there.
        val curGift_2 = resolveChannel("im").findGift(giftMsg.getGiftId())
        val alphaPlayer = this.alphaVideoLayout // 播放Alpha视频格式动画
        val vapPlayer = this.vapView  // 播放VAP格式动画
        when {
            curGift_2 != null && curGift_2.isAlphaVideoAnimType() -> {
                // Set before playback so that gifts arriving in the meantime are queued rather
                // than started.
                this.animating = true
                val videoPath = giftAnim.absolutePath
                vapPlayer?.setGone()
                // playVideo receives whatever showView returns, and a null Alpha layout skips
                // playback entirely.
                alphaPlayer?.showView()?.let {
                    // 播放视频动画
                    AlphaVideoAnimLayout.playVideo(it, videoPath)
                }
            }
            else -> {
                val curGift_3 = resolveChannel("im").findGift(giftMsg.getGiftId())
                // 都不是以上格式的礼物直接播放下一个
                if (curGift_3 == null || !curGift_3.isValid() || !curGift_3.isVapVideoAnimType()) {
                    // The cached gift must be valid and of VAP type; otherwise nothing plays and
                    // the queue advances.
                    this.playNextGift()
                    return
                }
                this.animating = true
                val videoPath = giftAnim.absolutePath
                try {
                    this.alphaVideoLayout?.setGone()
                    // The fetcher is built from curGift, which may be the message's own gift data
                    // rather than the cached entry.
                    vapPlayer?.showView()?.setFetchResource(CpAnimationResourceFetcher(curGift))
                    vapPlayer?.startPlay(File(videoPath))
                }catch (e: Throwable){
                    // A throw while starting VAP is recorded to Crashlytics, and then onReleased
                    // clears animating and resumes the queue.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                    // 播放异常，释放并播放下一个
                    this.onReleased()
                }
            }
        }
    }

    /**
     * 播放下一个礼物
     */
    private fun playNextGift(){
        // Does nothing while a gift is playing. Each failed playGift call comes back here, so one
        // pass can skip several unplayable gifts in a row.
        if(!this.animating){
            // 播放下一个特殊礼物
            if(specialGiftQueue.isNotEmpty()){
                specialGiftQueue.poll()?.let{
                    this.playGift(it)
                }
            }else if(normalGiftQueue.isNotEmpty()){
                // 播放下一个普通礼物
                normalGiftQueue.poll()?.let {
                    this.playGift(it)
                }
            }
        }
    }

    // 播放失败
    override fun onFailed(errorType: Int, errorMsg: String?) {
        // The check allows this callback to run off the main thread; in that case onReleased,
        // which touches views, is reposted through EventBus.
        if (isMainThread()) {
            this.onReleased()
        } else {
            EventBus.post {
                this@IMGiftVideoAnimLayout.onReleased()
            }
        }
    }

    // 播放完成
    override fun onVideoComplete() {
        // Uses the same main-thread hand-off as onFailed, so completion and failure both end in
        // onReleased.
        if (isMainThread()) {
            this.onReleased()
        } else {
            EventBus.post {
                this@IMGiftVideoAnimLayout.onReleased()
            }
        }
    }

    override fun onVideoDestroy() {

    }

    // 播放开始
    override fun onVideoStart() {

    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

    }

    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        if (isMainThread()) {
            // Keeps the VAP view's current height and sizes the width to the video's aspect ratio;
            // a view with height 0 falls back to the screen height.
            var vapHeight = this.vapView?.height ?: 0
            val lp = this.vapView?.layoutParams as? LayoutParams
            if (vapHeight == 0) {
                // 如果没有在布局中指定高度，使用全屏高度
                vapHeight = ScreenUtils.getScreenHeight()
            }
            // For example, a 750x1334 config with a 2000 px height gives 750/1334*2000 ≈ 1124.4,
            // which is truncated to a width of 1124 px.
            val targetWidth =
                (config.width.toFloat() / config.height.toFloat() * vapHeight).toInt()
            lp?.height = vapHeight
            lp?.width = targetWidth
            this.vapView?.layoutParams = lp
        } else {
            // Off the main thread the same sizing is posted through EventBus, and true is returned
            // before the sizing has run.
            EventBus.post {
                var vapHeight = this@IMGiftVideoAnimLayout.vapView?.height ?: 0
                val lp = this@IMGiftVideoAnimLayout.vapView?.layoutParams as? LayoutParams
                if (vapHeight == 0) {
                    // 如果没有在布局中指定高度，使用全屏高度
                    vapHeight = ScreenUtils.getScreenHeight()
                }
                val targetWidth =
                    (config.width.toFloat() / config.height.toFloat() * vapHeight).toInt()
                lp?.height = vapHeight
                lp?.width = targetWidth
                this@IMGiftVideoAnimLayout.vapView?.layoutParams = lp
            }
        }
        return true
    }
}
