/*
 * Queues room entrance animations and plays them one at a time over four child layouts: a plain
 * entrance, an effect entrance, a vehicle entrance and a family animation. processNextEnter takes
 * the next queued item, stores its Mode in currentEnterType and hands its data to playEnter.
 * playEnter clears the ready flags of the layouts that Mode uses and starts them. Each layout's
 * completion callback sets its flag back and calls processIfReady, which moves on only when every
 * flag the current Mode cleared is true again. When the hosting context is a LifecycleOwner, its
 * destroy event stops the effect layout's SVGA view and resets the flags.
 */
package club.dratenia.mgvoice.m_room.room.widget.enteranim

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.room.enteranim.FamilyAnimSvgaLoader
import app.room.enteranim.initAlphaVideoPlayerCoroutine
import app.room.enteranim.RoomEnterAnimItem

import app.anim.AnimDownloadCache

import club.dratenia.lib_ui.widget.alphavideo.AlphaVideoPlayerTextureView
import club.dratenia.lib_ui.widget.alphavideo.AlphaVideoPlayerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_room.model.message.RoomFamilyAnimMessageData

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.blankj.utilcode.util.EncryptUtils

import alphaplayer.AlphaVideoGlFilter

import java.util.LinkedList
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import app.support.Mode

import app.util3.addObserverSafely

import app.chat.view.setGone
import app.chat.view.setInvisible
import app.chat.view.showView

class CommonRoomEnterAnimLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), DefaultLifecycleObserver {

    /**
     * Entries waiting to play, taken from the head by processNextEnter. Nothing in this class adds
     * to it, so callers fill it and then start the chain through processIfReady or
     * processNextEnter.
     */
    val pendingQueue = LinkedList<RoomEnterAnimItem<*>>()
    /**
     * Ready flags: each is false while its layout is playing and true when it is idle.
     * processIfReady reads them to decide whether the current entrance has finished.
     */
    @JvmField var defaultAnimReady = true
    @JvmField var effectAnimReady = true
    @JvmField var vehicleAnimReady = true
    @JvmField var familyAnimReady = true

    /**
     * Mode of the entry being played. It is set before playEnter so the completion callbacks check
     * the flags this entry cleared.
     */
    var currentEnterType: Mode = Mode.Idle.INSTANCE
    @JvmField val enterEffectLayout: ComingEnterEffectAnimLayout?
    val defaultEnterLayout: ComingDefaultEnterAnimLayout?
    val vehicleEnterLayout: ComingVehicleEnterLayout?
    @JvmField val familyEnterLayout: ComingFamilyAnimEnterLayout?

    init {
        // Inflating with attachToRoot true puts the child layouts inside this view, so the
        // findViewById calls below can reach them. Each field stays null if the inflated layout
        // lacks that id.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_room_enter_anim_view, this, true)
        (context as? LifecycleOwner)?.let { it.lifecycle.addObserverSafely(this) }
        enterEffectLayout =
            findViewById(R.id.room_comming_enter_effect_anim)
        defaultEnterLayout =
            findViewById(R.id.fl_room_user_come_anim)
        vehicleEnterLayout =
            findViewById(R.id.room_comming_enter_vehicle)
        familyEnterLayout =
            findViewById(R.id.room_comming_family_anim)
    }

    /**
     * Stops the effect layout's SVGA playback and animation, then marks every layout ready so a
     * later chain starts from a clean state.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        enterEffectLayout?.apply {
            svgaView?.apply {
                stopPlayback()
                stopAnimation(true)
            }
        }
        resetAnimReady()
    }

    /**
     * Marks all four layouts idle. It is called on an empty queue, on failed entries, on Idle
     * entries and before the next step after a Muted entry.
     */
    fun resetAnimReady(){
        defaultAnimReady = true
        effectAnimReady = true
        vehicleAnimReady = true
        familyAnimReady = true
    }

    companion object {
        @JvmStatic
        fun processIfReady(layout: CommonRoomEnterAnimLayout) {
            when(layout.currentEnterType) {
                // Idle means nothing is playing, so the next entry starts at once.
                Mode.Idle.INSTANCE -> layout.processNextEnter()
                Mode.Muted.INSTANCE -> {
                    if (layout.defaultAnimReady) {
                        // Only this branch resets all flags before moving on. The other branches
                        // test exactly the flags their Mode cleared, and the rest are already
                        // true.
                        layout.resetAnimReady()
                        layout.processNextEnter()
                    }
                }
                Mode.Locked.INSTANCE -> {
                    if (layout.effectAnimReady) {
                        layout.processNextEnter()
                    }
                }
                Mode.Speaking.INSTANCE -> {
                    if (layout.defaultAnimReady &&
                        layout.vehicleAnimReady
                    ) {
                        layout.processNextEnter()
                    }
                }
                Mode.Hidden.INSTANCE -> {
                    if (layout.effectAnimReady &&
                        layout.vehicleAnimReady
                    ) {
                        layout.processNextEnter()
                    }
                }
                Mode.Closed.INSTANCE -> {
                    if (layout.familyAnimReady) {
                        layout.processNextEnter()
                    }
                }
            }
        }
    }

    /**
     * Plays the head of the queue. An empty queue resets the flags and ends the chain, so a new
     * entry starts only when something calls processIfReady or this method again.
     */
    fun processNextEnter() {
        if (pendingQueue.size == 0) {
            resetAnimReady()
            return
        }
        val pendingItem = pendingQueue.poll()
        val anyData = pendingItem.data
        // Entries with null data are dropped and the next one is tried at once. Each skip adds one
        // nested call.
        if (anyData == null) {
            processNextEnter()// 分发下一个入场消息
            return
        }
        try {
            currentEnterType = pendingItem.roomEnterAnimType
            playEnter(currentEnterType, anyData)
        } catch (e: Exception) {
            resetAnimReady()
            processNextEnter()// 分发下一个入场消息
        } catch (oom: OutOfMemoryError) {
            resetAnimReady()
            processNextEnter()// 分发下一个入场消息
        }
    }

    /**
     * Clears the ready flag of each layout a Mode uses before starting it, so processIfReady waits
     * for exactly those. The data must be a User for Muted, Locked, Speaking and Hidden, and a
     * RoomFamilyAnimMessageData for Closed. A wrong class throws ClassCastException, which
     * processNextEnter's catch handles when this is called from there. Any other Mode clears no
     * flag and plays nothing.
     */
    fun playEnter(
        RoomEnterAnimType: Mode,
        anyData: Any
    ) = when(RoomEnterAnimType) {
        Mode.Idle.INSTANCE -> {
            resetAnimReady()
            processNextEnter()// 分发下一个入场消息
        }
        Mode.Muted.INSTANCE -> { // 如果只有普通人入场动画
            defaultAnimReady = false
            playDefaultEnter(anyData as User)
        }
        Mode.Locked.INSTANCE -> { // 如果只有高端入场动画
            effectAnimReady = false
            playEffectEnter(anyData as User)
        }
        Mode.Speaking.INSTANCE -> { // 普通入场动画和座驾入场动画
            defaultAnimReady = false
            vehicleAnimReady = false
            playDefaultEnter(anyData as User)
            // The cast on the line above makes anyData a User here too, so the vehicle call needs
            // no cast of its own.
            playVehicleEnter(anyData)
        }
        Mode.Hidden.INSTANCE -> { // 高端入场动画和座驾入场动画
            effectAnimReady = false
            vehicleAnimReady = false
            playEffectEnter(anyData as User)
            playVehicleEnter(anyData)
        }
        Mode.Closed.INSTANCE -> {
            familyAnimReady = false
            playFamilyEffectEnter(anyData as RoomFamilyAnimMessageData)
        }
        else -> Unit
    }

    /**
     * 普通成员入场动画
     */
    fun playDefaultEnter(user: User) {
        // The block runs only if showView() gives back a view. The listener is set before the
        // animator starts so DefaultEnterAnimListener can reach it when the animation ends or is
        // cancelled.
        defaultEnterLayout.showView()?.apply {
            listener = object : EnterAnimCallback {
                // Marks the plain layout idle, hides it while keeping its space, and asks the
                // parent whether the whole entry is done.
                override fun onComplete() {
                    // 普通人入场动画播放好了
                    defaultAnimReady = true
                    defaultEnterLayout.setInvisible()
                    processIfReady(this@CommonRoomEnterAnimLayout)
                }
            }
            descView.text = user.name
            // The presenter builds the animator around the container, which is shown first. A null
            // result makes the listener and start calls below do nothing.
            animatorSet = presenter.createEnterAnimator(containerView.showView()!!)
            animatorSet?.addListener(DefaultEnterAnimListener(this))
            animatorSet?.start()
            if (animatorSet == null) { //入场动画置空
                // Without an animator no end event arrives, so the gift info is hidden here and
                // the failure is reported through the listener instead.
                giftInfoView.setInvisible()
                listener?.dispatch("[默认入场动画]curComeAnim=null")
            }
        }
    }

    /**
     * 高端入场特效动画
     */
    fun playEffectEnter(user: User) {
        // The effect layout plays the animation itself. FirstEnterCallback is handed this parent
        // layout.
        enterEffectLayout.showView()?.apply {
            enterCallback = FirstEnterCallback(this@CommonRoomEnterAnimLayout)
            playEnterAnim(user)
        }
    }

    /**
     * 家族神兽入场动画
     */
    fun playFamilyEffectEnter(data: RoomFamilyAnimMessageData) {
        // Shows the family layout and tries two parts in order: an alpha mp4 from the download
        // cache, then an SVGA loaded in a coroutine.
        familyEnterLayout.showView()?.apply {
            animCallback = SecondEnterCallback(this@CommonRoomEnterAnimLayout)
            currentData = data
            // The returns inside this block exit playFamilyEffectEnter itself, so a missing cache
            // path also skips the SVGA part.
            // An entry without the link (the push leaves it empty) has no mp4
            data.animMp4.takeIf { it.isNotEmpty() }?.let md@{
                // The mp4 plays only from the download cache. With no cached path, the callback
                // gets a message and the method returns before the SVGA part.
                val obj = AnimDownloadCache.getCachedPath(it, true)
                val hash = EncryptUtils.encryptMD5ToString(it)
                if (obj.isNullOrEmpty()) {
                    animCallback?.dispatch("家族神兽enter animMp4 animMp4Url is null!")
                    return
                }
                // Raised before either branch, so it is already set when stopAlphaVideo runs on
                // the http path or the failure path.
                isAlphaPlaying = true
                if (obj.startsWith("http", true)) {
                    // http的资源不需要绘制
                    stopAlphaVideo()
                } else {
                    try {
                        val uri = Uri.parse(obj)
                        // A new ExoPlayer is built for each play. The user agent uses the app
                        // name, and the progressive source reads the single file at the cached
                        // path.
                        mediaPlayer = SimpleExoPlayer.Builder(context).build()
                        val ua = Util.getUserAgent(
                            context,
                            com.blankj.utilcode.util.AppUtils.getAppName()
                        )
                        // Produces DataSource instances through which media data is loaded.
                        val dataSourceFactory = DefaultDataSourceFactory(context, ua)
                        // This is the MediaSource representing the media to be played.
                        val videoSource =
                            ProgressiveMediaSource.Factory(dataSourceFactory)
                                .createMediaSource(uri)
                        mediaPlayer?.run {
                            setMediaSource(videoSource)
                            prepare()
                        }
                        if (mediaPlayer == null) {
                            stopAlphaVideo()
                        } else if (lazyLoader.value) {
                            if (alphaVideoPlayer == null) {
                                alphaVideoPlayer = AlphaVideoPlayerView(context, true)
                                    .also { view -> view.setGone() }
                                alphaVideoPlayer?.setOnAlphaVideoViewListener(this)
                                val lp = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                alphaVideoPlayer?.setGlFilter(AlphaVideoGlFilter())
                                alphaVideoContainer?.addView(alphaVideoPlayer, lp)
                            }
                            // Reached only after mediaPlayer was tested non-null above.
                            alphaVideoPlayer?.setMediaPlayer(mediaPlayer!!)
                            alphaVideoContainer?.showView()
                            alphaVideoPlayer?.showView()
                            alphaVideoPlayer?.onResume()
                        } else {
                            if (alphaVideoTextureView == null) {
                                alphaVideoTextureView =
                                    AlphaVideoPlayerTextureView(context)
                                        .also { view -> view.setGone() }
                                alphaVideoTextureView?.setOnAlphaVideoViewListener(this)
                                val lp = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                alphaVideoTextureView?.setGlFilter(AlphaVideoGlFilter())
                                alphaVideoContainer?.addView(alphaVideoTextureView, lp)
                            }
                            alphaVideoTextureView?.setMediaPlayer(mediaPlayer!!)
                            alphaVideoContainer?.showView()
                            alphaVideoTextureView?.showView()
                            alphaVideoTextureView?.onResume()
                        }
                    } catch (e: Throwable) {
                        // Any setup failure is reported to Crashlytics and the alpha video is
                        // stopped. initAlphaVideoPlayerCoroutine is then launched with the same
                        // cached path, from the family layout that is the receiver of apply.
                        FirebaseCrashlytics.getInstance()
                            .recordException(e)
                        e.printStackTrace()
                        stopAlphaVideo()
                        launch {
                            initAlphaVideoPlayerCoroutine(obj)
                        }
                    }
                }
                // The SVGA part runs after the mp4 setup whatever its outcome, except for the
                // early return above. A blank SVGA link resets the layout's animation instead.
                val iContext = context
                val animSVGA = data.animSVGA
                if (iContext == null || animSVGA.isNullOrBlank()) {
                    resetAnim()
                } else {
                    // An uncached SVGA falls back to its remote link. The loader gets the path
                    // wrapped in a Ref.ObjectRef, plus an MD5 of the link.
                    var cp = AnimDownloadCache.getCachedPath(animSVGA, true)
                    if (cp.isNullOrBlank()){
                        cp = animSVGA
                    }
                    val rHash = EncryptUtils.encryptMD5ToString(animSVGA)
                    launch {
                        FamilyAnimSvgaLoader(
                            this@apply,
                            rHash,
                            Ref.ObjectRef<String>().apply { element = cp },
                            animSVGA,
                            iContext,
                            data
                        ).load()
                    }
                }
            } ?: run {
                // An empty mp4 link ends here, so the SVGA is not loaded either.
                animCallback?.dispatch("家族神兽enter animMp4 is null!")
                return
            }
        }
    }

    /**
     * 座驾入场动画
     */
    fun playVehicleEnter(user: User) {
        vehicleEnterLayout.showView()?.apply {
            // Unlike the plain layout, the vehicle layout is set gone on completion before the
            // parent checks readiness.
            enterAnimCallback = object : EnterAnimCallback {
                override fun onComplete() {
                    vehicleAnimReady = true
                    vehicleEnterLayout.setGone()
                    processIfReady(this@CommonRoomEnterAnimLayout)
                }
            }
            this.user = user
            val vehicle = user.vehicle
            // Three checks each send a message to the callback and return before any player is
            // built: no vehicle, no preview path from StoreCenterManager, or a preview not yet
            // downloaded for that goodsId and version. A missing previewPic counts as version "".
            if (vehicle == null) {
                enterAnimCallback?.dispatch("座驾enter vehicle is null!")
                return
            }
            val path = StoreCenterManager.getPreviewPicPath(vehicle, null)
                ?: run {
                    enterAnimCallback?.dispatch("座驾enter vehicle previewPicUrl is null!")
                    return
                }
            val downloaded = StoreCenterManager.isPreviewDownloaded(
                vehicle.previewPicUrl,
                vehicle.goodsId, true,
                vehicle.previewPic?.version ?: ""
            )
            if (!downloaded) {
                enterAnimCallback?.dispatch("座驾enter vehicle 未缓存成功，忽略")
                return
            }
            vehicle.goodsId
            // videoPlaying is raised before either branch, so it is already set when finishLoading
            // runs on the http path or the failure path.
            videoPlaying = true
            if (path.startsWith("http", true)) {
                // http的资源不需要绘制
                finishLoading()
            } else {
                try {
                    val uri = Uri.parse(path)
                    // As in the family mp4 path, a new ExoPlayer reads the file at path through a
                    // progressive source.
                    player = SimpleExoPlayer.Builder(context).build()
                    val ua = Util.getUserAgent(
                        context,
                        com.blankj.utilcode.util.AppUtils.getAppName()
                    )
                    val dataSourceFactory = DefaultDataSourceFactory(context, ua)
                    // This is the MediaSource representing the media to be played.
                    val videoSource =
                        ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(uri)
                    player?.run {
                        setMediaSource(videoSource)
                        prepare()
                    }
                    if (player == null) {
                        finishLoading()
                    } else if (lazyValue.value) {
                        if (videoPlayerView == null) {
                            videoPlayerView = AlphaVideoPlayerView(context, true)
                                .also { view -> view.setGone() }
                            videoPlayerView?.setOnAlphaVideoViewListener(this)
                            val lp = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
                            videoPlayerView?.setGlFilter(AlphaVideoGlFilter())
                            alphaVideoContainer?.addView(videoPlayerView, lp)
                        }
                        videoPlayerView?.setMediaPlayer(player!!)
                        alphaVideoContainer?.showView()
                        videoPlayerView?.showView()
                        videoPlayerView?.onResume()
                    } else {
                        if (videoTextureView == null) {
                            videoTextureView = AlphaVideoPlayerTextureView(context)
                                .also { view -> view.setGone() }
                            videoTextureView?.setOnAlphaVideoViewListener(this)
                            val lp = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
                            videoTextureView?.setGlFilter(AlphaVideoGlFilter())
                            alphaVideoContainer?.addView(videoTextureView, lp)
                        }
                        videoTextureView?.setMediaPlayer(player!!)
                        alphaVideoContainer?.showView()
                        videoTextureView?.showView()
                        videoTextureView?.onResume()
                    }
                } catch (e: Throwable) {
                    // Setup failures are reported to Crashlytics and then go to finishLoading, the
                    // same call the http path uses.
                    FirebaseCrashlytics.getInstance()
                        .recordException(e)
                    e.printStackTrace()
                    finishLoading()
                }
            }
        }
    }

}
