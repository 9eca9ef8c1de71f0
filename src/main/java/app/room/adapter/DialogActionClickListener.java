/*
 * Click handler switched by type: type 0 casts the held fragment to UserInfoDialog and runs its
 * requestMicInfo suspend call in the dialog's lifecycle scope, and any other type casts it to
 * GiftEffectAdjustDialog and dismisses it. A fragment of the wrong class for its type fails the
 * cast only at click time.
 */
package app.room.adapter;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.m_room.room.dialog.GiftEffectAdjustDialog;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int type;
    public final BaseDialogFragment fragment;

    public DialogActionClickListener(BaseDialogFragment baseDialogFragment, int type) {
        this.type = type;
        this.fragment = baseDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
                UserInfoDialog dialog = (UserInfoDialog) this.fragment;
                // The empty context and DEFAULT start make the coroutine run at once, and the
                // dialog's lifecycle scope cancels it when the dialog is destroyed.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> dialog.requestMicInfo(continuation));
                break;
            default:
                GiftEffectAdjustDialog effectAdjustDialog = (GiftEffectAdjustDialog) this.fragment;
                effectAdjustDialog.dismiss();
                break;
        }
    }
}
