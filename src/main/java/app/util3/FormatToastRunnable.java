/*
 * Formats a message from its varargs with String.format and shows it as a toast when run; a null
 * format shows nothing.
 */
package app.util3;

import app.common.context.AppContextHolder;
import app.toast.ToastFactory;

public final class FormatToastRunnable implements Runnable {
    public final String format;
    public final Object[] args;

    public FormatToastRunnable(String format, Object... args) {
        this.format = format;
        this.args = args;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object[] args = this.args;
        String format = this.format;
        if (format == null) {
            return;
        }
        // Formatting errors such as a missing argument are caught and dropped, so the toast is
        // skipped instead of throwing into the caller's thread.
        try {
            // each element of the args array is passed as its own format argument
            ToastFactory.makeToast(AppContextHolder.context, String.format(format, args), 1).show();
        } catch (Exception ignored) {
        }
    }
}
