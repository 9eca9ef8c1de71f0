/*
 * Reads the text typed in an input field and, if it is not empty, starts the dialog's searchUser
 * in the dialog's lifecycle scope. The typed text, the avatar box and the two text views are
 * passed along to that call.
 */
package app.store.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.store.my.DialogGiftsVip;

public final class GiftSendClickListener implements View.OnClickListener {
    public final DialogGiftsVip dialog;
    public final AvatarBoxView avatarBox;
    public final TextView nameView;
    public final TextView countView;
    public final EditText input;
    public GiftSendClickListener(EditText input, DialogGiftsVip dialog, AvatarBoxView avatarBox, TextView nameView, TextView countView) {
        this.input = input;
        this.dialog = dialog;
        this.avatarBox = avatarBox;
        this.nameView = nameView;
        this.countView = countView;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = this.input;
        String obj = String.valueOf(editText != null ? editText.getText() : null);
        // Empty text ends the click with no search; text made only of spaces is not trimmed and
        // still searches.
        if (obj.length() == 0) {
            return;
        }
        DialogGiftsVip dialogGiftsVip = this.dialog;
        // The text is read once at click time, so later edits do not affect a search already
        // launched.
        LifecycleOwnerKt.getLifecycleScope(dialogGiftsVip).launchWhenCreated((scope, continuation) -> dialogGiftsVip.searchUser(obj, this.avatarBox, this.nameView, this.countView, continuation));
    }
}
