// Stand-in for the SVGA player's parsed movie (com.opensource.svgaplayer), not served here.
// The parser hands one over for each readable file; it holds no frames, as nothing renders them.
package com.opensource.svgaplayer;

public final class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}
