/*
 * Switch listener for the vehicle effect. It stores the inverse of the switch state, so checking
 * the switch writes false. The value goes into LogSink.debugEnabled and is persisted under
 * key_room_vehicle_effect in the "__user__" store.
 */
package app.room.dialog2;

import android.widget.CompoundButton;

import app.gift2.LogSink;

import storage.KeyValueStore;

/**
 * Toggles the vehicle effect switch and persists the preference.
 */
public final class VehicleEffectToggleListener implements CompoundButton.OnCheckedChangeListener {
    public VehicleEffectToggleListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LogSink.debugEnabled = !isChecked;
        KeyValueStore.getInstance("__user__").putBoolean("key_room_vehicle_effect", LogSink.debugEnabled);
    }
}
