/*
 * Forwards every checked change of a message setting switch to its ToggleItem, passing the new
 * state so the item applies the change itself.
 */
package app.setting.actions;

import android.widget.CompoundButton;

import club.dratenia.mgvoice.m_userhome.setting.SettingsMessageActivity;

public final class MessageToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsMessageActivity.ToggleItem item;

    public MessageToggleListener(SettingsMessageActivity.ToggleItem item) {
        this.item = item;
    }

    @Override public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.item.toggle(isChecked);
    }
}
