/*
 * Error callback for joining a room. It shows the exception's message as a toast in the confirm
 * dialog's context and returns Unit.
 */
package app.room.info;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.m_room.room.room_info_dialog.JoinRoomConfirmDialog;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.toast.ToastFactory;

public final class JoinRoomErrorToast implements Function1 {
    
    public final JoinRoomConfirmDialog dialog;
    
    public JoinRoomErrorToast(JoinRoomConfirmDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public Object invoke(Object obj) {
        // The argument is cast to CustomHttpException, so only that exception type may be passed
        // in.
        CustomHttpException customHttpException = (CustomHttpException) obj;
        ToastFactory.makeToast(dialog.getContext(), customHttpException.getMessage(), 1).show();
        return Unit.INSTANCE;
    }
}
