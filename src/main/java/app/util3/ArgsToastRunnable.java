/*
 * Formats a message with String.format and, when run, shows it as a toast through the application
 * context; a null format shows nothing.
 */
package app.util3;

import app.common.context.AppContextHolder;
import app.toast.ToastFactory;

public final class ArgsToastRunnable implements Runnable {
    public final String format;
    public final Object[] args;

    public ArgsToastRunnable(String format, Object[] args) {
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
        // A malformed format or a mismatched argument throws here and the exception is swallowed,
        // so no toast appears.
        try {
            // the args array supplies the format arguments
            ToastFactory.makeToast(AppContextHolder.context, String.format(format, args), 1).show();
        } catch (Exception ignored) {
        }
    }
}
