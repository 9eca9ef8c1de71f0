// Stand-in for the alpha-video player library (package alphaplayer), not served here: the classes its callers use; the GL video renderer is not rebuilt, so frames are taken from the player and the view is cleared to transparent.
package alphaplayer;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import com.google.android.exoplayer2.SimpleExoPlayer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of an alpha video GLSurfaceView: it makes the texture and Surface the player decodes
 * into and takes each frame; the frame is not drawn (the view is cleared to transparent).
 */
public class AlphaSurfaceRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    /** The player's output texture. */
    public static class VideoTexture {
        public final int textureId;
        public final SurfaceTexture surfaceTexture;

        public VideoTexture(int textureId, SurfaceTexture surfaceTexture) {
            this.textureId = textureId;
            this.surfaceTexture = surfaceTexture;
        }
    }

    /** What the renderer holds: the player, the filter and the player's output. */
    public static class State {
        public SimpleExoPlayer player;
        public GlFilter filter;
        public VideoTexture videoTexture;
        public Surface surface;
        public boolean frameAvailable;
    }

    public final GLSurfaceView surfaceView;
    public final State state = new State();

    public AlphaSurfaceRenderer(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        SurfaceTexture surfaceTexture = new SurfaceTexture(textures[0]);
        surfaceTexture.setOnFrameAvailableListener(this);
        state.videoTexture = new VideoTexture(textures[0], surfaceTexture);
        final Surface surface = new Surface(surfaceTexture);
        state.surface = surface;
        // The player takes its surface on the main thread.
        surfaceView.post(() -> {
            SimpleExoPlayer player = state.player;
            if (player != null) {
                player.setVideoSurface(surface);
            }
        });
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (this) {
            if (state.frameAvailable && state.videoTexture != null) {
                state.videoTexture.surfaceTexture.updateTexImage();
                state.frameAvailable = false;
            }
        }
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public synchronized void onFrameAvailable(SurfaceTexture surfaceTexture) {
        state.frameAvailable = true;
        surfaceView.requestRender();
    }
}
