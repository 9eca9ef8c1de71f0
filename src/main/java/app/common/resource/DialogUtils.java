/*
 * Holds two unrelated helpers. One reports a dialog-show step to the stat reporter with the
 * application context, and the other skips a requested number of bytes in an InputStream.
 */
package app.common.resource;

import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter;
import app.common.context.AppContextHolder;
import java.io.IOException;
import java.io.InputStream;

public final class DialogUtils {
    private static final String DIALOG_SHOW_STEP = "5";

    public static void reportDialogShow(String step) {
        TorririxStatReporter.report(
            AppContextHolder.context,
            "dialogs_show_step",
            step,
            DIALOG_SHOW_STEP,
            null,
            null
        );
    }

    // Skips byteCount bytes, reading single bytes when skip makes no progress; stops at end of stream.
    public static void skipFully(InputStream source, long byteCount) throws IOException {
        // A negative count is rejected with IllegalArgumentException, and a count of zero returns
        // at once because the loop never runs.
        if (byteCount < 0L) {
            throw new IllegalArgumentException();
        }

        long remaining = byteCount;
        while (remaining > 0L) {
            long toSkip = source.skip(remaining);

            if (toSkip > 0L) {
                remaining -= toSkip;
            } else if (source.read() == -1) {
                return;
            } else {
                remaining--;
            }
        }
    }
}
