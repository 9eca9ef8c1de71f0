/*
 * Plays an SVGA animation in an image view, optionally together with a sound effect. loadUrl and
 * loadAsset clear the readiness flags, start loading the sound into a SoundPool, and launch a
 * parse on the view's coroutine scope. The parse callback and the sound load listener each set one
 * of two flags and then call tryPlaySound, which starts sound and animation only once both flags
 * are set. When the animation finishes or the view is detached, the pool is released and the sound
 * state is cleared. On reattach, the animation restarts if the drawable shown still belongs to
 * source.
 */
package club.dratenia.mgvoice.core.widget.svga

import android.content.Context
import android.media.SoundPool
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import errors.ParseErrorHandler
import app.util3.addObserverSafely
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.common.fragment.FragmentUtils

/** 支持音乐播放的svga控件 */
class CommonSVGAView(context: Context, attrs: AttributeSet? = null) : SVGAImageView(context, attrs, 0) {
    /**
     * Called from the parse callback in this order: createDrawer, then onParsed, then
     * interceptPlay. Returning true from interceptPlay leaves the drawable unset, so nothing
     * plays.
     */
    interface Listener {
        /** 解析完成() */
        fun onParsed(source: SVGAVideoEntity)
        /** 解析完成后可以设置自定义画布 */
        fun createDrawer(source: SVGAVideoEntity): SVGADynamicEntity
        /** 是否拦截播放 */
        fun interceptPlay(source: SVGAVideoEntity): Boolean
        /** 解析错误 or 文件下载错误 */
        fun onError(error: Throwable)
        /** 播放完成 */
        fun onFinished()
    }
    
    companion object {
        /** 未设置的资源id */
        const val UNSET_ID = 0
    }

    /** 解析并播放 */
    fun loadUrl(
        url: String,
        soundResId: Int = UNSET_ID,
        muted: Boolean = false,
        inSampleWidth: Int? = null,
        inSampleHeight: Int? = null,
    ) {
        source = url
        // The sound starts loading before parsing begins, so the two run at the same time. With
        // UNSET_ID the sound counts as ready at once.
        loadSound(soundResId, muted)
        // Cleared so that a sound load that completes before the new parse cannot start the
        // previously shown drawable.
        drawableReady = false
        // The job is kept so that onDetachedFromWindow can cancel it.
        parseJob = scope.launch {
            ParseSvgaJob.parse(this@CommonSVGAView, url, false, inSampleWidth, inSampleHeight)
        }
    }
    
    /** 从asset解析 */
    fun loadAsset(assetFilePath: String) {
        source = assetFilePath
        // 0 equals UNSET_ID, so asset loads never have sound and play as soon as parsing
        // completes.
        loadSound(0, false)
        drawableReady = false
        parseJob = scope.launch {
            ParseSvgaJob.parse(this@CommonSVGAView, assetFilePath, true, null, null)
        }
    }

    /** 回调 */
    var listener: CommonSVGAView.Listener? = null
    
    /** 指定的oom采样 */
    var expectedInSampleSize: Int? = null
    
    /** 异步解析的job */
    private var parseJob: Job? = null
    
    /** 画布是否准备好了 */
    private var drawableReady = false
    /** 音效是否准备好了 */
    private var soundLoaded = false
    
    /** 音乐播放池 */
    private var soundPool: SoundPool? = null
    /** 音效id */
    private var soundId = UNSET_ID
    
    /** 音频流id */
    private var streamId = UNSET_ID
    
    /**
     * 是否静音播放
     */
    private var muted = false
    
    /**
     * 播放源地址or文件路径，添加tag
     */
    var source = ""
    
    /**
     * 是否需要自动恢复动画
     */
    var restoreOnAttach = true
    
    /**
     * 挂载view的coroutineScope
     */
    private val scope: CoroutineScope = FragmentUtils.findActivity(this)?.let { activity ->
        activity.lifecycle.addObserverSafely(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                try {
                    stopAnimation(true)
                } catch (ex: Exception) {
                    //自己淹没这个异常
                }
            }
        })
        // If an activity is found, parse jobs follow its lifecycle and the animation stops when it
        // is destroyed. Otherwise the view uses its own main-thread scope, whose children are
        // cancelled on detach.
        activity.lifecycleScope
    } ?: (MainScope() + CoroutineName("CommonSVGAView"))

    /** 音效加载完成后记录音效id并尝试播放 */
    private val soundLoadListener = SoundPool.OnLoadCompleteListener { _, sampleId, _ ->
        soundId = sampleId
        soundLoaded = true
        // The sound may finish loading after the drawable is ready, so this is one of the two
        // places that can start playback.
        tryPlaySound()
    }
    
    init {
        // One pass by default. tryPlaySound reads loops to decide whether the sound repeats.
        loops = 1
    }
    
    private fun loadSound(soundResId: Int, muted: Boolean) {
        if (soundResId == UNSET_ID) {
            soundLoaded = true
            return
        }
        this.muted = muted
        // The pool is created lazily and reused across loads until a finish or a detach releases
        // it.
        if (soundPool == null) soundPool = SoundPool.Builder().build()
        soundPool?.setOnLoadCompleteListener(soundLoadListener)
        soundLoaded = false
        // Loading is asynchronous and completes through soundLoadListener.
        soundPool?.load(context, soundResId, 1)
    }
    
    /**
     * 尝试播放动画
     * 图片和声音两个步骤都是异步加载的，所以最后做同步播放
     */
    fun tryPlaySound() {
        // Whichever of the parse and the sound load finishes last gets past this check and starts
        // playback. The one that finishes first returns here.
        if (!soundLoaded || !drawableReady) return
        if (soundId != UNSET_ID) {
            // SoundPool treats -1 as endless looping and 0 as a single play. So loops of 0 maps to
            // an endless sound, while any other count, such as the default 1, plays the sound
            // once.
            val loopLimit = if (loops == 0) -1 else 0
            streamId = soundPool?.play(soundId, 1f, 1f, 0, loopLimit, 1f) ?: UNSET_ID
            // Muting zeroes this stream's volume after play has started, so the stream still runs.
            if (muted) soundPool?.setVolume(streamId, 0f, 0f)
        }
        startAnimation()
    }
    
    class SvgaParseCallback(
        private val view: CommonSVGAView,
        private val url: String,
        isAsset: Boolean,
    ) : SVGAParser.ParseCompletion {
        override fun onComplete(source: SVGAVideoEntity) {
            // The tag records which source this drawable belongs to. onAttachedToWindow compares
            // it with source before restarting.
            view.tag = url
            val drawer = view.listener?.createDrawer(source) ?: SVGADynamicEntity()
            view.listener?.onParsed(source)
            // If the caller has already set a callback, it is kept, and then SvgaStopCallback does
            // not release the pool.
            if (view.callback == null) view.callback = SvgaStopCallback(view)
            // When play is intercepted, drawableReady stays false, so a later sound load cannot
            // start playback either.
            if (view.listener?.interceptPlay(source) == true) return
            view.drawableReady = true
            view.setImageDrawable(SVGADrawable(source, drawer))
            view.tryPlaySound()
        }
        
        override fun onError() {
            ParseErrorHandler.handle(view.context, url)
            view.listener?.onError(ParserSVGAExceotion("parse SVGA file onError"))
        }
        
        class SvgaStopCallback(private val view: CommonSVGAView) : SVGACallback {
            /**
             * Releases the pool after each finished play, so the next load with a sound builds a
             * new pool.
             */
            override fun onFinished() {
                view.soundPool?.let {
                    it.setOnLoadCompleteListener(null)
                    it.release()
                    view.soundPool = null
                }
                view.muted = false
                view.soundLoaded = false
                view.streamId = UNSET_ID
                view.listener?.onFinished()
            }
        }
    }
    
    /**
     * 动画播放停止
     */
    fun stopPlayback() {
        // Stops the animation and the sound stream but keeps the pool and the flags. Unlike a
        // detach, nothing is released here.
        if (isAnimating)  {
            stopAnimation(true)
        }
        if (streamId != UNSET_ID) {
            soundPool?.stop(streamId)
        }
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only when the drawable came from the current source and the parsed video has at
        // least one sprite. A tag from an older load, or an empty video, skips the restart.
        if (restoreOnAttach && tag as? String == source && drawable != null && (drawable as? SVGADrawable)?.videoItem?.spriteList?.size?.run { this > 0 } == true) {
            if (!isAnimating) {
                startAnimation()
            }
        }
    }
    
    override fun onDetachedFromWindow() {
        parseJob?.cancel()
        // A lifecycleScope belongs to the activity and is left to it. Only the view's own
        // MainScope has its children cancelled.
        if (scope !is LifecycleCoroutineScope) scope.coroutineContext.cancelChildren()
        drawableReady = false
        soundPool?.let {
            it.setOnLoadCompleteListener(null)
            it.release()
            soundPool = null
        }
        muted = false
        soundLoaded = false
        streamId = UNSET_ID
        super.onDetachedFromWindow()
    }
}
