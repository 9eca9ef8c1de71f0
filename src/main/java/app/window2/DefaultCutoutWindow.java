/*
 * Fallback cutout strategy for windows without a cutout: it declines to handle the window, adds no
 * flags, changes nothing and reports empty bounds.
 */
package app.window2;

import android.graphics.Rect;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

public final class DefaultCutoutWindow implements ICutoutScreenSupportStrategy {

    @Override public final boolean shouldHandleWindow(Window window) {
        return false;
    }

    // Without a cutout the window keeps its layout.
    @Override public final void setDisplayInNotch(Window window) {
    }

    @Override public final int getWindowFlags(Window window) {
        return 0;
    }

    /**
     * Returns a new zero-size rect at the origin on each call.
     */
    @Override public final Rect getWindowBounds(Window window) {
        List<Rect> bounds = new ArrayList<>();
        bounds.add(new Rect(0, 0, 0, 0));
        return bounds.get(0);
    }
}
