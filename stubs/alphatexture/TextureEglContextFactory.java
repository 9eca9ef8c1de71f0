// Stand-in for the alpha-video player library (package alphatexture, its GLTextureView pieces), not served here.
package alphatexture;

import alphaplayer.AlphaEglContextFactory;

/** The same OpenGL ES 2 context, for a GLTextureView. */
public class TextureEglContextFactory extends AlphaEglContextFactory {
}
