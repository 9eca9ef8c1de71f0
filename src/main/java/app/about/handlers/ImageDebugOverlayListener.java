/*
 * Each change of the switch's checked state is written to the activity's preferences under
 * "image_debug_overlay" with apply, which saves to disk asynchronously instead of blocking the
 * calling thread.
 */
package app.about.handlers;

import android.widget.CompoundButton;

import club.dratenia.mgvoice.about.ChangeEnvironmentActivity;

public final class ImageDebugOverlayListener implements CompoundButton.OnCheckedChangeListener {
    public final ChangeEnvironmentActivity activity;

    public ImageDebugOverlayListener(ChangeEnvironmentActivity changeEnvironmentActivity) {
        this.activity = changeEnvironmentActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.activity.preferences.edit().putBoolean("image_debug_overlay", z).apply();
    }
}
