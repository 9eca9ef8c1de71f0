// Stand-in for the SVGA player's parsed movie (com.opensource.svgaplayer), not served here.
// The parser hands one over for each readable file; it holds no frames, as nothing renders them.
package com.opensource.svgaplayer;

import java.util.Collections;
import java.util.List;

public final class SVGAVideoEntity {
    SVGAVideoEntity() {
    }

    /** The movie's layers; none are decoded here. */
    public List<SVGAVideoSpriteEntity> getSpriteList() {
        return Collections.emptyList();
    }
}
