/*
 * Click handler whose action is fixed by an integer type given at construction, and the held
 * fragment must be of the class that type expects, or the cast in onClick throws
 * ClassCastException. Type 0 treats it as a UserInfoDialog and refreshes the user relation data in
 * a coroutine, and any other type closes a BlindBoxOpenResultDialog.
 */
package app.room.adapter;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.m_room.room.dialog.BlindBoxOpenResultDialog;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog;

public final class BlindBoxClickListener implements View.OnClickListener {
    public final int type;
    public final BaseDialogFragment fragment;

    public BlindBoxClickListener(BaseDialogFragment baseDialogFragment, int type) {
        this.type = type;
        this.fragment = baseDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
                UserInfoDialog dialog = (UserInfoDialog) this.fragment;
                // launchWhenCreated suspends the refresh until the dialog's lifecycle is at least
                // CREATED, and the dialog's lifecycle scope cancels it on destroy.
                LifecycleOwnerKt.getLifecycleScope(dialog).launchWhenCreated((scope, continuation) -> new RefreshUserRelationCoroutine(dialog).run(continuation));
                break;
            default:
                BlindBoxOpenResultDialog resultDialog = (BlindBoxOpenResultDialog) this.fragment;
                resultDialog.dismiss();
                break;
        }
    }
}
