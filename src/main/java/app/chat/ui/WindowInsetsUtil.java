/*
 * Static helpers that read the keyboard (IME) insets and the system-bar insets from a
 * WindowInsets. WindowInsets.Type and getInsets need API level 30 or higher.
 */
package app.chat.ui;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsUtil {
    public static Insets getImeInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.ime());
    }

    public static Insets getSystemBarInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.systemBars());
    }
}
