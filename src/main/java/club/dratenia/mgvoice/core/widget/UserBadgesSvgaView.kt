/*
 * Shows a badge as an SVGA animation. setUserBadge plays the icon from the local animation cache
 * when a cached file exists, and otherwise starts a download whose callback plays the saved file.
 * Both paths go through playSvga, which picks a local path over the URL. A lifecycle observer is
 * attached when the context is a LifecycleOwner, and detaching from the window stops the
 * animation.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import badges.BadgesLifecycleObserver
import app.anim.AnimDownloadCache
import app.anim.AnimFiles
import app.chat.view.setGone
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserBadge
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView
import java.io.File

/**
 * 用户勋章组件，SVGA 实现
 */
class UserBadgesSvgaView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    companion object {
        const val defaultLoops = 0
    }

    val svgaView: CommonSVGAView?
    val loadingBar: ProgressBar?

    init {
        // Registered only when the hosting context exposes a lifecycle; any other context gets no
        // observer.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(BadgesLifecycleObserver(this))
        }
        LayoutInflater.from(context).inflate(R.layout.view_user_badges_svga, this, true)
        svgaView = findViewById(R.id.svga_view)
        loadingBar = findViewById(R.id.loading)
    }

    /**
     * 播放 svga 动画
     * @param localFilePath 本地文件 path
     * @param url 网络 url
     */
    fun playSvga(localFilePath: String?, url: String?) {
        // A null or blank local path falls back to the URL, so ("", url) loads url while (path,
        // url) loads path.
        val dataProvider = if (localFilePath.isNullOrBlank()) {
            url
        } else {
            localFilePath
        }
        svgaView?.run {
            loops = defaultLoops
            listener = CommonDynamicImageView.SvgaCallback()
            // Loading is skipped when the path is blank and the URL is null.
            dataProvider?.let { loadUrl(it) } // 可能是 url，也可能是本地路径
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        svgaView?.stopAnimation(true)
    }

    /**
     * 设置勋章尺寸
     */
    fun setTagSize(size: Pair<Int, Int>) {
        val (width, height) = size

        layoutParams?.width = width
        layoutParams?.height = height

        svgaView?.layoutParams?.width = width
        svgaView?.layoutParams?.height = height
    }

    /**
     * 设置数据
     */
    fun setUserBadge(userBadge: UserBadge) {
        val iconUrl = userBadge.icon
        // An empty icon URL returns early and leaves the view unchanged.
        if (iconUrl.isEmpty()) {
            return
        }

        val cacheFile = AnimFiles.getCacheFile(iconUrl)
        if (cacheFile.exists()) { // 不需要先进行下载、然后再播放动画效果，直接播放即可
            playSvga(cacheFile.absolutePath, iconUrl)
        } else { // 进行下载任务，等待下载任务结束后再进行播放操作
            // 初始化加载组件
            loadingBar.setGone()

            // 添加下载任务
            AnimDownloadCache.download(iconUrl, object : AnimDownloadCache.DownloadListener {
                override fun onDownloaded(file: File) {
                    playSvga(file.absolutePath, iconUrl)
                }

                // A failed download is ignored, so nothing plays in that case.
                override fun onDownloadFailed(msg: String) {}
            })
        }
    }
}
