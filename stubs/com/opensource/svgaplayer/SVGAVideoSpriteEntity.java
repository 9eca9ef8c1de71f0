// Stand-in for one layer of an SVGA movie (com.opensource.svgaplayer), not served here.
// The stand-in parser decodes no layers, so none is ever made.
package com.opensource.svgaplayer;

public final class SVGAVideoSpriteEntity {
    private SVGAVideoSpriteEntity() {
    }
}
