/*
 * Kotlin callback that shows an HTTP failure to the user. It casts its argument to
 * CustomHttpException and toasts the exception message in the mic container's context.
 */
package app.room.mic2;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.m_room.room.mic.mic_container.MicContainerView;

import app.toast.ToastFactory;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class HttpErrorToast implements Function1 {
    public final MicContainerView view;

    public HttpErrorToast(MicContainerView micContainerView) {
        this.view = micContainerView;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a CustomHttpException throws a ClassCastException.
        CustomHttpException customHttpException = (CustomHttpException) obj;
        ToastFactory.makeToast(this.view.getContext(), customHttpException.getMessage(), 1).show();
        return Unit.INSTANCE;
    }
}
