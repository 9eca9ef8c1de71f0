package app.video.alpha

import android.graphics.SurfaceTexture
import club.dratenia.lib_ui.widget.alphavideo.AlphaVideoPlayerTextureView
import render.RecallResultHandler
import render.RoomAggregationPresenter
import javax.microedition.khronos.egl.EGLConfig

/**
 * Video frame renderer for [AlphaVideoPlayerTextureView].
 */
class AlphaVideoRenderer(private val textureView: AlphaVideoPlayerTextureView)
    : RoomApi2(), SurfaceTexture.OnFrameAvailableListener {
    /**
     * All callbacks are forwarded to this presenter, which does the actual drawing.
     */
    private val renderer = RoomAggregationPresenter()

    override fun onFboCreated(fbo: RecallResultHandler) {
        renderer.onFboCreated(fbo)
    }

    override fun onSizeChanged(width: Int, height: Int) {
        renderer.onSizeChanged(width, height)
    }

    override fun onConfigChosen(config: EGLConfig) {
        renderer.onConfigChosen(config)
    }

    /**
     * Runs on the thread that delivers SurfaceTexture frames. It locks this instance so flag
     * updates do not interleave.
     */
    @Synchronized
    override fun onFrameAvailable(previewTexture: SurfaceTexture) {
        // The flag is set before requesting a render, so the next draw pass sees that a new frame
        // is waiting.
        renderer.frameAvailable = true
        textureView.requestRender()
    }
}
