// Stand-in for the alpha-video player library (package alphaplayer), not served here: the cover task of the texture form of the view.
package alphaplayer;

import android.view.View;

/** HideCoverTask for the texture view; kind tells the callers' uses apart. */
public class TextureHideCoverTask extends HideCoverTask {
    public final int kind;

    public TextureHideCoverTask(View view, int kind) {
        super(view);
        this.kind = kind;
    }
}
