package app.video

import com.opensource.svgaplayer.SVGAVideoEntity
import render.FrameCache
import render.ScaleState
import svga.SpriteFrame
import kotlin.math.max

/**
 * VideoItemState 保存动画数据及其绘制状态：
 * - videoItem: 基础动画数据
 * - scaleState: 存储 scaleX/scaleY 的 ScaleState 实例，初始均为 1
 * - frameCache: 容量为 max(1, videoItem.spriteList.size) 的 FrameCache
 */
open class VideoItemState(
    val videoItem: SVGAVideoEntity
) {

    val scaleState = ScaleState()

    val frameCache: FrameCache<TextSpan>

    init {
        // Both scales start at 1, which means unscaled.
        scaleState.scaleX = 1f
        scaleState.scaleY = 1f

        // The capacity follows the sprite count but is floored at 1, so an item with no sprites
        // still gets a cache of size 1.
        val capacity = max(1, videoItem.spriteList.size)
        frameCache = FrameCache(capacity)
    }

    /**
     * 缓存条目：两个字符串与一个 SpriteFrame，初始均为 null
     */
    inner class TextSpan {
        var text: String? = null
        var fontName: String? = null
        var textStyle: SpriteFrame? = null
    }
}
