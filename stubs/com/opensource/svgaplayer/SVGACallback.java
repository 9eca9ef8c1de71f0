// Stand-in for the SVGA player's playback callback (com.opensource.svgaplayer), not served here.
package com.opensource.svgaplayer;

public interface SVGACallback {
    /** The animation has finished. */
    void onFinished();
}
