// Stand-in for GLTextureView, the TextureView form of GLSurfaceView that the alpha-video player library brings, not served here: it keeps the renderer and the EGL choosers and runs a GL thread that takes queued events and answers pause requests; it makes no EGL surface and draws nothing.
package club.dratenia.lib_ui.widget.alphavideo;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.TextureView;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLTextureView extends TextureView {

    /** The lock the GL threads and their callers share. */
    public static final Object glThreadManager = new Object();

    public interface Renderer {
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        void onDrawFrame(GL10 gl);
    }

    /** Runs the queued events in order; a pause request is answered by setting paused. */
    public static class GLThread extends Thread {
        public final ArrayList<Runnable> eventQueue = new ArrayList<>();
        public boolean pauseRequested;
        public boolean paused;
        public boolean exitRequested;
        public boolean exited;

        @Override
        public void run() {
            try {
                while (true) {
                    Runnable event;
                    synchronized (glThreadManager) {
                        while (true) {
                            if (exitRequested) {
                                return;
                            }
                            if (paused != pauseRequested) {
                                paused = pauseRequested;
                                glThreadManager.notifyAll();
                            }
                            if (!eventQueue.isEmpty()) {
                                event = eventQueue.remove(0);
                                break;
                            }
                            glThreadManager.wait();
                        }
                    }
                    event.run();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                synchronized (glThreadManager) {
                    exited = true;
                    glThreadManager.notifyAll();
                }
            }
        }
    }

    public GLThread glThread;
    public Renderer renderer;
    public GLSurfaceView.EGLConfigChooser eglConfigChooser;
    public GLSurfaceView.EGLContextFactory eglContextFactory;

    public GLTextureView(Context context) {
        super(context);
    }

    public void setEGLContextFactory(GLSurfaceView.EGLContextFactory factory) {
        eglContextFactory = factory;
    }

    public void setEGLConfigChooser(GLSurfaceView.EGLConfigChooser chooser) {
        eglConfigChooser = chooser;
    }

    /** Keeps the renderer and starts the GL thread; called once. */
    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
        glThread = new GLThread();
        glThread.start();
    }

    /** The stand-in draws nothing, so a render request has nothing to start. */
    public void requestRender() {
    }

    /** Lets a paused GL thread run its events again. */
    public void onResume() {
        if (glThread != null) {
            synchronized (glThreadManager) {
                glThread.pauseRequested = false;
                glThreadManager.notifyAll();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (glThread != null) {
            synchronized (glThreadManager) {
                glThread.exitRequested = true;
                glThreadManager.notifyAll();
            }
        }
        super.onDetachedFromWindow();
    }
}
