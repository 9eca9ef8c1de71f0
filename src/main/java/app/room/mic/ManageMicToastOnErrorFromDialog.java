package app.room.mic;

import android.content.Context;

import app.toast.ToastFactory;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.m_room.room.mic.ManageMicDialog;

import nx.b0_2;

/**
 * Shows a failed request's message as a toast, using the dialog's context.
 */
public final class ManageMicToastOnErrorFromDialog implements ex.l_2<Object, Object> {
    public final b0_2 lazyOwner;
    public final ManageMicDialog dialog;

    public ManageMicToastOnErrorFromDialog(ManageMicDialog manageMicDialog, b0_2 coroutineScope) {
        this.lazyOwner = coroutineScope;
        this.dialog = manageMicDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        CustomHttpException customHttpException = (CustomHttpException) obj;
        Context context = dialog.getContext();
        // Skipped when the dialog is detached and getContext returns null.
        if (context != null) {
            ToastFactory.makeToast(context, customHttpException.getMessage(), 1).show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
