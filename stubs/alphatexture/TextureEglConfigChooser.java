// Stand-in for the alpha-video player library (package alphatexture, its GLTextureView pieces), not served here.
package alphatexture;

import alphaplayer.AlphaEglConfigChooser;

/** The same RGBA 8888 OpenGL ES 2 config, for a GLTextureView. */
public class TextureEglConfigChooser extends AlphaEglConfigChooser {
}
