/*
 * Submits the create-room form. It first shows the loading view, then takes one of two paths. With
 * a blank avatarUrl, it builds a CreateRoomRequest at once from the user's avatar and the trimmed
 * name and announcement texts. Otherwise it uploads the image at avatarUrl and hands the outcome
 * to a CreateRoomCallback bound to the activity.
 */
package app.createroom;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.widget.EmptyView;
import club.dratenia.mgvoice.m_room.create_room.CreateRoomActivity;
import club.dratenia.mgvoice.m_room.databinding.ActivityCreateRoomBinding;
import club.dratenia.mgvoice.m_room.model.CreateRoomRequest;

import app.http.ImageUploads;

import kotlin.text.StringsKt;

import kotlin.Lazy;

public final class CreateRoomSubmitClickListener implements View.OnClickListener {
    public final CreateRoomActivity activity;

    public CreateRoomSubmitClickListener(CreateRoomActivity createRoomActivity) {
        this.activity = createRoomActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EmptyView emptyView;
        Editable editable = null;
        ActivityCreateRoomBinding activityCreateRoomBinding = this.activity.binding;
        if (!(activityCreateRoomBinding == null || (emptyView = activityCreateRoomBinding.emptyView) == null)) {
            // Loading is shown before either branch, so both paths start from the same busy state.
            emptyView.showLoading();
        }
        // Without an uploaded picture the user's avatar is used directly.
        if (StringsKt.isBlank(this.activity.avatarUrl)) {
            String avatar = UserCenterManager.getAvatar();
            ActivityCreateRoomBinding activityCreateRoomBinding2 = this.activity.binding;
            EditText editText;
            Editable text = null;
            if (!(activityCreateRoomBinding2 == null || (editText = activityCreateRoomBinding2.createRoomNameInput) == null)) {
                text = editText.getText();
            }
            // String.valueOf turns a missing text into the literal "null", which trim keeps
            // unchanged; surrounding spaces are removed, so "  Chill room " becomes "Chill room".
            String str = StringsKt.trim(String.valueOf(text)).toString();
            ActivityCreateRoomBinding activityCreateRoomBinding3 = this.activity.binding;
            EditText editText2;
            if (!(activityCreateRoomBinding3 == null || (editText2 = activityCreateRoomBinding3.createRoomAnnouncementInput) == null)) {
                editable = editText2.getText();
            }
            String str2 = StringsKt.trim(String.valueOf(editable)).toString();
            // The request takes the avatar, name and announcement in that order, and the return
            // skips the upload branch.
            this.activity.submitCreateRoom(new CreateRoomRequest(avatar, str, str2));
            return;
        }
        CreateRoomCallback callback = new CreateRoomCallback(this.activity);
        // This branch submits no request directly; the upload gets the "static" argument and the
        // callback built on this activity.
        ImageUploads.INSTANCE.uploadImage(null, this.activity.avatarUrl, "static", callback).reset();
    }
}
