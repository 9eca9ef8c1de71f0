// Stand-in for the alpha-video player library (package alphatexture, its GLTextureView pieces), not served here.
package alphatexture;

import alphaplayer.AlphaSurfaceRenderer;
import alphaplayer.GlFilter;

/** Run on the GL thread of a texture view: the renderer's filter is replaced by the new one, the old one released. */
public class TextureFilterEventTask implements Runnable {
    public final AlphaSurfaceRenderer.State state;
    public final GlFilter filter;

    public TextureFilterEventTask(AlphaSurfaceRenderer.State state, GlFilter filter) {
        this.state = state;
        this.filter = filter;
    }

    @Override
    public void run() {
        GlFilter old = state.filter;
        if (old != null && old != filter) {
            old.release();
        }
        state.filter = filter;
    }
}
