// Stand-in for the alpha-video player library's screen helper (package screenutil), not served here: the screen size read from the display metrics.
package screenutil;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    private ScreenUtils() {
    }

    /** Reads the screen size once. */
    public static void init() {
        if (screenWidth == 0 || screenHeight == 0) {
            refresh();
        }
    }

    /** Reads the screen size again, e.g. after a rotation. */
    public static void refresh() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }
}
