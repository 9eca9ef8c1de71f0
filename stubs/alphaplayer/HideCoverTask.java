// Stand-in for the alpha-video player library (package alphaplayer), not served here: the classes its callers use; the GL video renderer is not rebuilt, so frames are taken from the player and the view is cleared to transparent.
package alphaplayer;

import android.view.View;

/** Takes the cover (the view's background, shown until the video is up) off the view. */
public class HideCoverTask implements Runnable {
    public final View view;

    public HideCoverTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setBackground(null);
    }
}
