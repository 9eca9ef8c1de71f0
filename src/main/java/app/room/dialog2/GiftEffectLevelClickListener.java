/*
 * Confirm handler for the gift effect frequency dialog. It turns the seek bar position into a
 * one-based level and saves and reports that level only if it differs from the level the dialog
 * opened with. It then shows a success message and closes the dialog.
 */
package app.room.dialog2;

import android.view.View;

import app.common.resource.ResourceHelper;
import app.image.EventBus;
import app.room.action.FlyEffectCallback;
import app.util3.FormatToastRunnable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.room.dialog.GiftEffectAdjustDialog;
import club.dratenia.mgvoice.m_room.widget.StepSeekBar;

import storage.KeyValueStore;

/**
 * Saves the selected gift effect level and closes the dialog.
 */
public final class GiftEffectLevelClickListener implements View.OnClickListener {
    public final StepSeekBar seekBar;
    public final int level;
    public final GiftEffectAdjustDialog dialog;

    public GiftEffectLevelClickListener(StepSeekBar seekBar, int level, GiftEffectAdjustDialog dialog) {
        this.seekBar = seekBar;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Seek bar progress is zero-based, so progress 2 gives level 3. A missing seek bar yields
        // level 1.
        int stepIndex = (seekBar != null ? seekBar.getProgress() : 0) + 1;
        int i = level;
        GiftEffectAdjustDialog giftEffectAdjustDialog = dialog;
        // An unchanged level skips both the stored key and the effectConfig callback, but the
        // success message and the dismissal still happen.
        if (stepIndex != i) {
            KeyValueStore.getInstance("").putInt("key_room_gift_effect_frequency_level", stepIndex);
            FlyEffectCallback giftEffectConfig = giftEffectAdjustDialog.effectConfig;
            if (giftEffectConfig != null) {
                giftEffectConfig.invoke(stepIndex);
            }
        }
        EventBus.post(new FormatToastRunnable(ResourceHelper.getString2(R.string.setting_success), new Object[0]));
        dialog.dismiss();
    }
}
