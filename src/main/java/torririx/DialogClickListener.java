/*
 * One click listener serves three targets, chosen by type. Type 0 submits a return-user dialog's
 * invitation code. Type 1 dismisses a gift pack dialog. Any other type opens a room page. The
 * target is cast by type, so the type and the object must match when the listener is built.
 */
package torririx;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.m_room.TorririxReturnUserDialogFragment;
import club.dratenia.mgvoice.m_room.gfitpack.GiftPackDialog;

import app.about.handlers.RouteHelper;
import app.common.resource.ResourceHelper;

import logging.Logger;

public final class DialogClickListener implements View.OnClickListener {
    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                TorririxReturnUserDialogFragment fragment = (TorririxReturnUserDialogFragment) this.target;
                EditText codeInput = fragment.codeInput;
                CharSequence text = null;
                if (codeInput != null) {
                    text = codeInput.getText();
                }

                // The request coroutine is launched only when the code field exists and holds at
                // least one character; otherwise a prompt string from resources is logged.
                if (text != null && text.length() != 0) {
                    // launchWhenCreated runs the request once the fragment's lifecycle is at least
                    // CREATED and suspends it while the lifecycle is below that.
                    LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenCreated((scope, continuation) -> new InvitationCodeRequestCoroutine(fragment).invoke(continuation));
                } else {
                    Logger.log(ResourceHelper.getString(R.string.return_user_please_fill_invitation_code_first), new Object[0]);
                }

                return;
            case 1:
                GiftPackDialog dialog = (GiftPackDialog) this.target;
                dialog.dismiss();
                return;
            default:
                BaseRoomBean room = (BaseRoomBean) this.target;
                // Routes to "/room/room" with the room's id and "myRoom" as the from value.
                RouteHelper.buildPostcard("/room/room").withString("room_id", room.id).withString("from", "myRoom").navigation();
                return;
        }
    }
}
