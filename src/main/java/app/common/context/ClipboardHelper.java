package app.common.context;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies a text to the system clipboard; the callers show their own "copied" toast.
 */
public final class ClipboardHelper {

    /**
     * The text goes on the clipboard as plain text. A null context or text leaves the clipboard as
     * it was.
     */
    public static void copy(Context context, CharSequence text) {
        if (context == null || text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}
