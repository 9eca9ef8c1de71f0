/*
 * Error callback that casts its argument to CustomHttpException and shows that message as a toast
 * through the manage-mic dialog's context, returning Unit.
 */
package app.room.mic;

import android.content.Context;

import app.toast.ToastFactory;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.m_room.room.mic.ManageMicDialog;

import kotlinx.coroutines.CoroutineScope;

public final class ManageMicToastOnErrorFromOwner implements kotlin.jvm.functions.Function1<Object, Object> {
    public final ManageMicDialog dialog;
    public final CoroutineScope lazyOwner;

    public ManageMicToastOnErrorFromOwner(ManageMicDialog manageMicDialog, CoroutineScope coroutineScope) {
        this.dialog = manageMicDialog;
        this.lazyOwner = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        CustomHttpException customHttpException = (CustomHttpException) obj;
        Context context = dialog.getContext();
        // Nothing is shown if the dialog is no longer attached, because getContext then returns
        // null.
        if (context != null) {
            ToastFactory.makeToast(context, customHttpException.getMessage(), 1).show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
