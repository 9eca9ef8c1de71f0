/*
 * Click handler for the confirm button of a MuteSetDialog: it starts MuteSetDialog$SubmitCoroutine
 * with the dialog and its EditText.
 */
package app.room.adapter;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.m_room.room.user_info_dialog.MuteSetDialog;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.MuteSetDialog$SubmitCoroutine;

public final class MuteConfirmClickListener implements View.OnClickListener {
    public final MuteSetDialog dialog;
    public final EditText input;

    public MuteConfirmClickListener(MuteSetDialog dialog, EditText editText) {
        this.dialog = dialog;
        this.input = editText;
    }

    @Override
    public final void onClick(View view) {
        MuteSetDialog dialog = this.dialog;
        FragmentActivity activity = dialog.getActivity();
        // A detached dialog has no activity, so nothing is submitted.
        if (activity != null) {
            // The coroutine belongs to the activity's lifecycle scope, not the dialog's, so
            // closing the dialog does not cancel the submit.
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MuteSetDialog$SubmitCoroutine(dialog, input, null));
        }
    }
}
