/*
 * Keeps the notice editor's description counter current by calling updateDescCount on every text
 * change; the before and after callbacks do nothing.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.text.Editable;
import android.text.TextWatcher;

public final class NoticeTextWatcher implements TextWatcher {

    public final RoomNoticeEditActivity activity;

    public NoticeTextWatcher(RoomNoticeEditActivity roomNoticeEditActivity) {
        this.activity = roomNoticeEditActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // onTextChanged fires for deletions as well as insertions, so the count follows every
        // edit.
        this.activity.updateDescCount();
    }
}
