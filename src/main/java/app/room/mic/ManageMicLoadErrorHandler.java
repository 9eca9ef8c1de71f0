/*
 * Handles a failed mic request for the manage-mic dialog. It records a stat event tagged
 * "unMemberF" for the dialog's room, makes the text view clickable again and shows the exception
 * message as a toast.
 */
package app.room.mic;

import android.content.Context;
import android.widget.TextView;

import app.toast.ToastFactory;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.m_room.room.mic.ManageMicDialog;

import torririx.TorririxStatsKt;

public final class ManageMicLoadErrorHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    public final TextView textView;
    public final ManageMicDialog dialog;

    public ManageMicLoadErrorHandler(ManageMicDialog manageMicDialog, TextView textView) {
        this.dialog = manageMicDialog;
        this.textView = textView;
    }

    @Override
    public final Object invoke(Object obj) {
        CustomHttpException customHttpException = (CustomHttpException) obj;
        TorririxStatsKt.statOperateMic(dialog.getRoomBean(), "unMemberF");
        // Restores clickability so the user can act on the control again after the failure.
        textView.setClickable(true);
        Context context = dialog.getContext();
        // A detached dialog has no context; the toast is then skipped, but the stat and the
        // clickable reset have already happened.
        if (context != null) {
            ToastFactory.makeToast(context, customHttpException.getMessage(), 1).show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
