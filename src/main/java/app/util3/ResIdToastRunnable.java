/*
 * Resolves a string resource id when run and shows the text as a toast through the application
 * context.
 */
package app.util3;

import app.common.context.AppContextHolder;
import app.common.resource.ResourceHelper;
import app.toast.ToastFactory;

public final class ResIdToastRunnable implements Runnable {
    public final int resId;

    public ResIdToastRunnable(int resId) {
        this.resId = resId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ToastFactory.makeToast(AppContextHolder.context, ResourceHelper.getString(this.resId), 1).show();
    }
}
