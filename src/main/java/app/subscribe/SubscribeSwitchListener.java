/*
 * Stores the inverted switch state under "sp_show_subscribe_dialog": when the switch is checked,
 * false is saved.
 */
package app.subscribe;

import android.widget.CompoundButton;

import storage.KeyValueStore;

public final class SubscribeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        KeyValueStore.getInstance("").putBoolean("sp_show_subscribe_dialog", !b);
    }
}
