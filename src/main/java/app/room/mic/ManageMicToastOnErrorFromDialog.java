/*
 * Shows the message of a failed request's exception as a toast through the manage-mic dialog's
 * context and returns Unit. The argument must be a CustomHttpException or the cast throws.
 */
package app.room.mic;

import android.content.Context;

import app.toast.ToastFactory;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.m_room.room.mic.ManageMicDialog;

import kotlinx.coroutines.CoroutineScope;

public final class ManageMicToastOnErrorFromDialog implements kotlin.jvm.functions.Function1<Object, Object> {
    public final CoroutineScope lazyOwner;
    public final ManageMicDialog dialog;

    public ManageMicToastOnErrorFromDialog(ManageMicDialog manageMicDialog, CoroutineScope coroutineScope) {
        this.lazyOwner = coroutineScope;
        this.dialog = manageMicDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        CustomHttpException customHttpException = (CustomHttpException) obj;
        Context context = dialog.getContext();
        // When the dialog is detached its context is null and the error is dropped without any
        // feedback.
        if (context != null) {
            ToastFactory.makeToast(context, customHttpException.getMessage(), 1).show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
