// Stand-in for the alpha-video player library (package alphaplayer), not served here: the classes its callers use; the GL video renderer is not rebuilt, so frames are taken from the player and the view is cleared to transparent.
package alphaplayer;

/** The filter that composes a side-by-side alpha video (colour half, alpha half) into a transparent frame. */
public class AlphaVideoGlFilter extends GlFilter {
}
