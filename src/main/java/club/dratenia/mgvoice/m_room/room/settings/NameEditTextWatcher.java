/*
 * Watches the room-name field. Every text change refreshes the activity's character count. It also
 * enables the title bar's right view only while the text, after StringUtils.trim, is non-empty.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import club.dratenia.mgvoice.core.widget.TitleBar;
import text.StringUtils;

public final class NameEditTextWatcher implements TextWatcher {

    public final RoomNameEditActivity activity;
    public final TitleBar titleBar;

    public NameEditTextWatcher(RoomNameEditActivity roomNameEditActivity, TitleBar titleBar2) {
        this.activity = roomNameEditActivity;
        this.titleBar = titleBar2;
    }

    /**
     * Only onTextChanged does work; this and beforeTextChanged are empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Runs before the enable check, so the count updates even when the title bar has no right
        // view.
        this.activity.updateCharCount();
        View rightView = this.titleBar.getRightView();
        if (rightView != null) {
            int i4 = 0;
            // Null text or a null trim result counts as length 0, which leaves the right view
            // disabled.
            if (charSequence != null) {
                CharSequence trimmed = StringUtils.trim(charSequence);
                if (trimmed != null) {
                    i4 = trimmed.length();
                }
            }
            rightView.setEnabled(i4 > 0);
        }
    }
}
