/*
 * Shows the stored text as a toast each time it is run, using the application context held by
 * AppContextHolder.
 */
package app.util3;

import app.common.context.AppContextHolder;
import app.toast.ToastFactory;

public final class CharSequenceToastRunnable implements Runnable {
    public final CharSequence text;

    public CharSequenceToastRunnable(CharSequence charSequence) {
        this.text = charSequence;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ToastFactory.makeToast(AppContextHolder.context, this.text, 1).show();
    }
}
