// Stand-in for the alpha-video player library (package alphaplayer), not served here: the classes its callers use; the GL video renderer is not rebuilt, so frames are taken from the player and the view is cleared to transparent.
package alphaplayer;

/** A GL filter a renderer draws the video through; release frees what it made on the GL thread. */
public class GlFilter {
    /** The stand-in makes nothing on the GL thread, so there is nothing to free. */
    public void release() {
    }
}
