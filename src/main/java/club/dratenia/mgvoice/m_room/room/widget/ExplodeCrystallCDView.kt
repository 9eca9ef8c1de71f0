/*
 * Plays the burst crystal countdown as an SVGA animation whose frame is worked out from the server
 * clock instead of playing from the start. loadImages picks the level-specific animation from the
 * download cache and builds the dynamic images. The player then calls interceptPlay, which hides
 * the animation before the countdown window or after it ends, and otherwise jumps to the matching
 * percentage. onFinished launches a result fetch for url, and onError clears a cached file that
 * failed to parse.
 */
package club.dratenia.mgvoice.m_room.room.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView
import club.dratenia.mgvoice.core.widget.svga.ParserSVGAExceotion
import club.dratenia.mgvoice.m_room.model.message.BurstcrystalModel
import club.dratenia.mgvoice.m_room.model.message.BurstcrystalPgUpdateMsg

import app.chat.view.cancelActiveJob
import app.room2.ExplodeCrystalResultFetcher
import app.anim.AnimDownloadCache
import app.image.StringFormatter
import app.util3.FestivalCrystalManager
import app.util3.ServerClock

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import app.util.ItemViewUtils

import kotlinx.coroutines.Job

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity

import io.reactivex.internal.disposables.DisposableHelper

import io.reactivex.internal.observers.LambdaObserver

/**
 * 爆裂水晶倒计时
 */
class ExplodeCrystallCDView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0),
        CommonSVGAView.Listener {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Levels 2 and 3 have their own sources; any other level, including 1, falls back to
         * lv1Url, and a missing countDownSource gives null.
         */
        @JvmStatic
        fun getCountDownUrl(content: BurstcrystalModel): String? {
            val lv = content.currentLv
            return when (lv) {
                2 ->  content.countDownSource?.lv2Url
                3 ->  content.countDownSource?.lv3Url
                else -> content.countDownSource?.lv1Url
            }
        }
    }

    val svgaView: CommonSVGAView?

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_explode_crystall_count_down, this, true)
        svgaView = findViewById(R.id.svga_count_down)
    }

    var imageSource: SVGADynamicEntity? = null
    @JvmField var updateMsg: BurstcrystalPgUpdateMsg? = null
    var endTime: Long? = null //结束时间
    var active = false //是否在显示
    var job: LambdaObserver<*>? = null

    /**
     * Needs updateMsg to be set first, otherwise it returns without doing anything; a missing
     * cache entry marks the view inactive instead of loading.
     */
    fun loadImages(avatar: Bitmap?, crystal: Bitmap?) {
        val content = updateMsg?.content ?: return
        val url = getCountDownUrl(content)
        val cached = AnimDownloadCache.getCachedPath(url ?: "", true)

        if (StringFormatter.isEmpty(cached)) {
            active = false
            return
        }

        cached?.let {
            // The avatar always fills the "user" slot, but the crystal bitmap is used only during
            // a festival, so otherwise the animation keeps its own crystal image.
            imageSource = SVGADynamicEntity().also {loader ->
                avatar?.let { loader.setDynamicImage(avatar, "user") }
                if (FestivalCrystalManager.isFestival) {
                    crystal?.let { loader.setDynamicImage(crystal, "crystal") }
                }
            }

            svgaView?.listener = this
            svgaView?.loadUrl(it)
        }

    }

    override fun interceptPlay(avatarView: SVGAVideoEntity): Boolean {
        endTime?.let {
            // Both values are in seconds: endTime is compared with the server's elapsed
            // milliseconds divided by 1000.
            val curTime = ServerClock.HOLDER.getInstance().elapsedMillis / 1000
            val r = it - curTime //剩余时间
            if (r <= 0) {
                svgaView?.stopAnimation(true)
                active = false
                return true
            }

            val total = updateMsg?.content?.duration ?: 11 //总共时长

            if (r > total) { //预处理时不显示
                svgaView?.stopAnimation(true)
                active = false
                return true
            }

            this.visibility = View.VISIBLE
            // This is the fraction of the countdown already elapsed: with a duration of 11 and r =
            // 5, progress is 1 - 5/11 ≈ 0.55, so playback jumps just past the middle.
            val progress = 1 - (r * 1.0 / (updateMsg?.content?.duration ?: 11))

            val su = imageSource ?: SVGADynamicEntity()
            svgaView?.setImageDrawable(SVGADrawable(avatarView, su))
            svgaView?.stepToPercentage(progress, false)
        }

        // Returns true in every branch, including when endTime is null and nothing is drawn.
        return true
    }

    override fun createDrawer(avatarView: SVGAVideoEntity): SVGADynamicEntity {
        return imageSource ?: SVGADynamicEntity()
    }

    override fun onParsed(avatarView: SVGAVideoEntity) {

    }

    override fun onFinished() {
        svgaView?.stopAnimation(true)
        // The previous fetch job is cancelled before a new one starts, so only one is pending; if
        // no lifecycle owner is found, the job becomes null and nothing is fetched.
        url?.let { url ->
            svgaViewlCountDownJob?.cancelActiveJob()
            svgaViewlCountDownJob = ItemViewUtils.findLifecycleOwner(this)?.lifecycleScope?.launch {
                ExplodeCrystalResultFetcher().fetchOpenResult(url, this@ExplodeCrystallCDView)
            }
        }

    }

    override fun onError(error: Throwable) {
        if (error is ParserSVGAExceotion) {
            updateMsg?.content?.let {
                val url = getCountDownUrl(it)
                AnimDownloadCache.deleteCached(url ?: "", false)
                // Deletes the cached file that failed to parse, then queries the cache again with
                // the same flag that loadImages uses.
                AnimDownloadCache.getCachedPath(url ?: "", true)
            }
        }

        active = false
    }

    var svgaViewlCountDownJob: Job? = null
    var url: String? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.takeIf { !it.isDisposed() }?.let { DisposableHelper.dispose(it) }
        active = false
    }


}
