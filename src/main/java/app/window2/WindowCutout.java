/*
 * Sets window layout parameters so content may extend into display cutouts on the short edges,
 * once the params are applied to a window.
 */
package app.window2;

import android.view.WindowManager;

public final class WindowCutout {
    public static void applyCutoutMode(WindowManager.LayoutParams attrs) {
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
