// Stand-in for the alpha-video player library (package alphaplayer), not served here: the classes its callers use; the GL video renderer is not rebuilt, so frames are taken from the player and the view is cleared to transparent.
package alphaplayer;

/** Run on the GL thread: the renderer's filter is replaced by the new one, the old one released. */
public class FilterEventTask implements Runnable {
    public final AlphaSurfaceRenderer renderer;
    public final int kind;
    public final GlFilter filter;

    public FilterEventTask(AlphaSurfaceRenderer renderer, int kind, GlFilter filter) {
        this.renderer = renderer;
        this.kind = kind;
        this.filter = filter;
    }

    @Override
    public void run() {
        GlFilter old = renderer.state.filter;
        if (old != null && old != filter) {
            old.release();
        }
        renderer.state.filter = filter;
    }
}
