/*
 * Renders frames from a video player through GLTextureView using an external OES texture.
 * onSurfaceCreated creates the texture, wraps it in a SurfaceTexture and a Surface stored in the
 * shared AlphaSurfaceRenderer.State, and hands the Surface to the player. Each decoded frame calls
 * onFrameAvailable, which sets a flag and requests a render. onDrawFrame then latches the frame
 * into the texture on the GL thread and clears the buffer to transparent black.
 */
package app.video.alpha

import alphaplayer.AlphaSurfaceRenderer
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.view.Surface
import club.dratenia.lib_ui.widget.alphavideo.AlphaVideoPlayerTextureView
import club.dratenia.lib_ui.widget.alphavideo.GLTextureView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Video frame renderer for [AlphaVideoPlayerTextureView].
 */
class AlphaVideoRenderer(val textureView: AlphaVideoPlayerTextureView)
    : GLTextureView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    /**
     * The player, the filter and the texture and Surface the player decodes into.
     */
    val renderer = AlphaSurfaceRenderer.State()

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        val textures = IntArray(1)
        // The texture is created on the GL thread, and updateTexImage later needs that same
        // context to be current.
        GLES20.glGenTextures(1, textures, 0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
        val surfaceTexture = SurfaceTexture(textures[0])
        surfaceTexture.setOnFrameAvailableListener(this)
        renderer.videoTexture = AlphaSurfaceRenderer.VideoTexture(textures[0], surfaceTexture)
        val surface = Surface(surfaceTexture)
        renderer.surface = surface
        // The player is handed its output on the main thread.
        textureView.post { renderer.player?.setVideoSurface(surface) }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        // This block and onFrameAvailable both lock on the renderer instance, so a frame flagged
        // while the flag is being checked is not lost when it is cleared.
        synchronized(this) {
            if (renderer.frameAvailable) {
                renderer.videoTexture?.surfaceTexture?.updateTexImage()
                renderer.frameAvailable = false
            }
        }
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }

    @Synchronized
    override fun onFrameAvailable(previewTexture: SurfaceTexture) {
        renderer.frameAvailable = true
        textureView.requestRender()
    }
}
