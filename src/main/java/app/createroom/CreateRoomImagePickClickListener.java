/*
 * Click handler that starts the image picker from the create-room screen and waits for its result.
 */
package app.createroom;

import android.view.View;

import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagesPickerActivity;
import club.dratenia.mgvoice.m_room.create_room.CreateRoomActivity;

public final class CreateRoomImagePickClickListener implements View.OnClickListener {
    public final CreateRoomActivity activity;

    public CreateRoomImagePickClickListener(CreateRoomActivity createRoomActivity) {
        this.activity = createRoomActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CreateRoomActivity createRoomActivity = this.activity;
        // The picker's result comes back to the activity's onActivityResult tagged with request
        // code 126, which is how that result is told apart from others.
        createRoomActivity.startActivityForResult(ImagesPickerActivity.createIntent(createRoomActivity, 1, 15, false), 126);
    }
}
