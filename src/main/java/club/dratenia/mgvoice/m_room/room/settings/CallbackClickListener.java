/*
 * One click listener class serves three unrelated views and picks its action by the integer given
 * at construction. 0 finishes a tag-select activity, 1 removes a recall receiver view from its
 * parent, and any other value makes an image picker request image permission.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.view.KeyEvent;
import android.view.View;

import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagesPickerActivity;
import club.dratenia.mgvoice.m_room.room.family.recall.widget.FamilyRecallReceiverView;

public final class CallbackClickListener implements View.OnClickListener {

    public final int type;
    /**
     * Typed only as KeyEvent.Callback so that activities and views can share this field; each
     * branch casts it to the concrete type its code expects.
     */
    public final KeyEvent.Callback callback;

    public CallbackClickListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((RoomTagSelectActivity) this.callback).finish();
                return;
            case 1:
                ((FamilyRecallReceiverView) this.callback).removeFromParent();
                return;
            // Any type other than 0 or 1 lands here, so the callback must then be an
            // ImagesPickerActivity or the cast throws ClassCastException.
            default:
                ((ImagesPickerActivity) this.callback).requestImagePermission();
                return;
        }
    }
}
