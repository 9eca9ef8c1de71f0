/*
 * Renders frames of an animated image onto an Android Canvas through one reusable ARGB bitmap.
 * Construction replaces too-short frame delays, sums them, caches every FrameInfo and clips bounds
 * to the optional size. drawFrame fetches a frame and uses drawScaledToBounds when the source
 * supports scaling, otherwise drawFitFrame, and disposes the frame data on every exit. Every draw
 * path gets the shared bitmap from ensureBitmap inside synchronized(this), so rendering never
 * overlaps releaseBitmap. drawInBounds and drawCanvasFitFrame also clear the previous frame per
 * its disposal method, and clear the target before NO_BLEND frames, using the CLEAR paint.
 */
package app.gif

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import app.animated.AnimatedImage
import app.animated.FrameData
import app.animated.FrameInfo
import app.animated.FrameRenderer
import app.animated.ImageInfo2
import app.decode.FrameDecoder

class GifRenderer(
    val decoder: FrameDecoder,
    val imageInfo: ImageInfo2,
    size: Rect?,
    val fitToCanvas: Boolean
) : FrameRenderer {
    val source: AnimatedImage = imageInfo.image
    /**
     * init rewrites entries of this array in place.
     */
    val frameDelays: IntArray = source.frameDurations
    /**
     * Sum of the delays after short ones are replaced, in the units of frameDurations.
     */
    val totalDuration: Int
    val bounds: Rect = computeBounds(source, size)
    val frames: Array<FrameInfo> = Array(source.frameCount) { i -> source.getFrameInfo(i) }
    /**
     * With the CLEAR xfermode set in init, any rect drawn with this paint becomes fully
     * transparent.
     */
    val paint: Paint = Paint()
    /**
     * Shared scratch bitmap, read and replaced only while holding this object's monitor.
     */
    var bitmap: Bitmap? = null
    /**
     * Reused by drawScaledToBounds so each draw does not allocate rects.
     */
    val srcRect = Rect()
    val dstRect = Rect()

    init {
        var k = 0
        while (k < frameDelays.size) {
            // Any delay under 11 becomes 100: [0, 20, 5] turns into [100, 20, 100], so
            // totalDuration is 220.
            if (frameDelays[k] < MIN_ANIMATION_DELAY) {
                frameDelays[k] =
                    DEFAULT_DELAY
            }
            k++
        }
        var j = 0
        for (d in frameDelays) {
            j += d
        }
        totalDuration = j
        // Running start times: for [100, 20, 100] the loop fills [0, 100, 120].
        val delaysFromStart = IntArray(frameDelays.size)
        var i = 0
        k = 0
        while (k < frameDelays.size) {
            delaysFromStart[k] = i
            i += frameDelays[k]
            k++
        }
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR))
    }

    @Synchronized
    override fun releaseBitmap() {
        // recycle frees the pixel memory, and nulling the field makes the next ensureBitmap
        // allocate afresh.
        if (bitmap != null) {
            bitmap!!.recycle()
            bitmap = null
        }
    }

    /**
     * Only DISPOSE_TO_BACKGROUND clears, rounding each edge up: a 10x10 frame at (5,5) with scale
     * 1.5 clears Rect(8, 8, 23, 23).
     */
    fun disposeFrame(canvas: Canvas, scaleX: Float, scaleY: Float, frame: FrameInfo) {
        if (frame.disposalMethod == FrameInfo.DisposalMethod.DISPOSE_TO_BACKGROUND) {
            val width = Math.ceil((frame.width * scaleX).toDouble()).toInt()
            val height = Math.ceil((frame.height * scaleY).toDouble()).toInt()
            val x = Math.ceil((frame.xOffset * scaleX).toDouble()).toInt()
            val y = Math.ceil((frame.yOffset * scaleY).toDouble()).toInt()
            canvas.drawRect(Rect(x, y, width + x, height + y), paint)
        }
    }

    @Synchronized
    fun ensureBitmap(width: Int, height: Int): Bitmap {
        // Reallocates only when the current bitmap is too small in some dimension; a larger one is
        // kept, so the result can exceed the requested size.
        if (bitmap != null && (bitmap!!.width < width || bitmap!!.height < height)) {
            releaseBitmap()
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
        // Clears to transparent so pixels from an earlier frame do not show through.
        bitmap!!.eraseColor(0)
        return bitmap!!
    }

    override fun drawFrame(frameIndex: Int, canvas: Canvas) {
        val frameData = source.getFrame(frameIndex)
        try {
            // Frames with no area draw nothing, but the finally block still disposes them.
            if (frameData.getWidth() <= 0 || frameData.getHeight() <= 0) return

            if (source.supportsScaling()) {
                drawScaledToBounds(canvas, frameData)
            } else {
                drawFitFrame(canvas, frameData)
            }
        } finally {
            frameData.dispose()
        }
    }

    fun drawFitFrame(canvas: Canvas, frameData: FrameData) {
        val renderWidth: Int
        val renderHeight: Int
        val offsetX: Int
        val offsetY: Int
        // Scale is the larger of the frame-to-canvas ratios and is 1 when the frame fits: a
        // 400x200 frame on a 200x200 canvas gets scale 2, rendering 200x100 with offsets halved.
        if (fitToCanvas) {
            val targetWidth = Math.min(frameData.width, canvas.width)
            val targetHeight = Math.min(frameData.height, canvas.height)
            val scale = Math.max(
                frameData.width
                    .toFloat() / targetWidth, frameData.height.toFloat() / targetHeight
            )

            renderWidth = (frameData.width / scale).toInt()
            renderHeight = (frameData.height / scale).toInt()
            offsetX = (frameData.xOffset / scale).toInt()
            offsetY = (frameData.yOffset / scale).toInt()
        } else {
            renderWidth = frameData.width
            renderHeight = frameData.height
            offsetX = frameData.xOffset
            offsetY = frameData.yOffset
        }
        // Rendering and drawing share one lock hold, so another thread cannot recycle or re-erase
        // the bitmap between them.
        synchronized(this) {
            val bitmap = ensureBitmap(renderWidth, renderHeight)
            this.bitmap = bitmap
            frameData.renderFrame(
                renderWidth,
                renderHeight,
                bitmap
            )
            canvas.save()
            canvas.translate(offsetX.toFloat(), offsetY.toFloat())
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            canvas.restore()
        }
    }

    fun drawScaledToBounds(canvas: Canvas, frameData: FrameData) {
        // Scales by bounds over source size: source 200x100 with bounds 100x50 gives 0.5, so an
        // 80x40 frame at (20,10) renders 40x20 at (10,5).
        val scaleX = bounds.width() / source.width.toDouble()
        val scaleY = bounds.height() / source.height.toDouble()
        val renderWidth = Math.round(frameData.width * scaleX).toInt()
        val renderHeight = Math.round(frameData.height * scaleY).toInt()
        val offsetX = (frameData.xOffset * scaleX).toInt()
        val offsetY = (frameData.yOffset * scaleY).toInt()
        synchronized(this) {
            val width: Int = bounds.width()
            val height: Int = bounds.height()
            // The bitmap is sized to the whole bounds; the frame renders into its top-left
            // renderWidth by renderHeight area.
            ensureBitmap(width, height)

            bitmap?.let { bm ->
                frameData.renderFrame(renderWidth, renderHeight, bm)
            }

            // Source and destination are the same size, so the bitmap is copied unscaled and
            // shifted by the frame offset.
            srcRect.set(0, 0, width, height)
            dstRect.set(offsetX, offsetY, offsetX + width, offsetY + height)
            bitmap?.let { bm ->
                canvas.drawBitmap(bm, srcRect, dstRect, null)
            }
        }
    }

    fun drawInBounds(
        canvas: Canvas, curFrame: FrameData, curInfo: FrameInfo,
        prevInfo: FrameInfo?
    ) {
        if (bounds == null || bounds.width() <= 0 || bounds.height() <= 0) return
        // One scale from the widths serves both axes: canvas 300 wide over bounds 100 gives 3, so
        // a 20x20 frame at (10,5) lands on Rect(30, 15, 90, 75).
        val scale = canvas.width.toFloat() / bounds.width()
        if (prevInfo != null) {
            // The previous frame is disposed before the current one is drawn over the same canvas.
            disposeFrame(canvas, scale, scale, prevInfo)
        }
        val width = curFrame.width
        val height = curFrame.height
        val srcRect = Rect(0, 0, width, height)
        val drawingX = (curFrame.xOffset * scale).toInt()
        val drawingY = (curFrame.yOffset * scale).toInt()
        val dstRect = Rect(
            drawingX,
            drawingY,
            drawingX + (width * scale).toInt(),
            drawingY + (height * scale).toInt()
        )
        if (curInfo.blendOperation == FrameInfo.BlendMode.NO_BLEND) {
            // Clearing first makes a NO_BLEND frame replace the pixels under it instead of
            // compositing over them.
            canvas.drawRect(dstRect, paint)
        }
        synchronized(this) {
            // Renders at the frame's own size; drawBitmap does the scaling through the two rects.
            val bitmap = ensureBitmap(width, height)
            curFrame.renderFrame(width, height, bitmap)
            canvas.drawBitmap(bitmap, srcRect, dstRect, null)
        }
    }

    fun drawCanvasFitFrame(
        canvas: Canvas, curFrame: FrameData, curInfo: FrameInfo,
        prevInfo: FrameInfo?
    ) {
        val imageWidth = source.width
        val imageHeight = source.height
        val imageW = imageWidth.toFloat()
        val imageH = imageHeight.toFloat()
        val canvasW = canvas.width.toFloat()
        val canvasH = canvas.height.toFloat()

        var frameWidth = curFrame.width
        var frameHeight = curFrame.height
        var frameX = curFrame.xOffset
        var frameY = curFrame.yOffset

        // Shrinks only when the image exceeds the canvas in either dimension. Image 400x200 on a
        // 300x300 canvas gives targets 300 and 200; width wins, so 300x150 and scale 0.75. A
        // 100x100 frame at (40,40) becomes 75x75 at (30,30).
        val (scaleX, scaleY) = if (imageW > canvasW || imageH > canvasH) {
            val targetW = Math.min(
                canvas.width, imageWidth
            )
            val targetH = Math.min(
                canvas.height, imageHeight
            )
            val aspectRatio = imageW / imageH
            val finalW: Float
            val finalH: Float
            // The larger target fixes one side and the aspect ratio gives the other, so the image
            // keeps its proportions.
            if (targetW > targetH) {
                finalW = targetW.toFloat()
                finalH = finalW / aspectRatio
            } else {
                finalH = targetH.toFloat()
                finalW = finalH * aspectRatio
            }
            val currentScaleX = finalW / imageW
            val currentScaleY = finalH / imageH

            frameWidth = Math.ceil(
                (curFrame.width * currentScaleX).toDouble()
            ).toInt()
            frameHeight = Math.ceil(
                (curFrame.height * currentScaleY).toDouble()
            ).toInt()
            frameX =
                Math.ceil((curFrame.xOffset * currentScaleX).toDouble()).toInt()
            frameY =
                Math.ceil((curFrame.yOffset * currentScaleY).toDouble()).toInt()

            currentScaleX to currentScaleY
        } else {
            1f to 1f
        }

        // The source rect matches the render size, so the bitmap is drawn 1:1 at the scaled
        // offset.
        val srcRect = Rect(0, 0, frameWidth, frameHeight)
        val dstRect = Rect(frameX, frameY, frameX + frameWidth, frameY + frameHeight)

        if (prevInfo != null) {
            disposeFrame(canvas, scaleX, scaleY, prevInfo)
        }
        if (curInfo.blendOperation == FrameInfo.BlendMode.NO_BLEND) {
            canvas.drawRect(dstRect, paint)
        }

        synchronized(this) {
            val bitmap = ensureBitmap(frameWidth, frameHeight)
            curFrame.renderFrame(frameWidth, frameHeight, bitmap)
            canvas.drawBitmap(bitmap, srcRect, dstRect, null)
        }
    }

    companion object {
        private const val MIN_ANIMATION_DELAY = 11
        private const val DEFAULT_DELAY = 100

        /**
         * Never enlarges: source 200x100 with a 150x300 resize rect gives Rect(0, 0, 150, 100).
         */
        fun computeBounds(source: AnimatedImage, resizeRect: Rect?): Rect {
            if (resizeRect == null) {
                return Rect(
                    0, 0, source.width, source.height
                )
            }
            return Rect(
                0,
                0,
                Math.min(resizeRect.width(), source.width),
                Math.min(resizeRect.height(), source.height)
            )
        }
    }
}
