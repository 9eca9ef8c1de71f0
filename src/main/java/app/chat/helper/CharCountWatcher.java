/*
 * Keeps a SettingsEditText's displayed character count in step with its text. On every text change
 * it pushes the new length into the widget and asks for a redraw, while the before and after hooks
 * do nothing.
 */
package app.chat.helper;

import android.text.Editable;
import android.text.TextWatcher;

import club.dratenia.mgvoice.core.widget.SettingsEditText;

public final class CharCountWatcher implements TextWatcher {
    public final SettingsEditText editText;

    public CharCountWatcher(SettingsEditText settingsEditText) {
        this.editText = settingsEditText;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A null sequence counts as 0 characters; invalidate schedules a redraw so the new count
        // is drawn.
        int length = charSequence != null ? charSequence.length() : 0;
        SettingsEditText settingsEditText = this.editText;
        settingsEditText.setCurrentCount(length);
        settingsEditText.invalidate();
    }
}
