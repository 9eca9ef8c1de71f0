package app.allenix.listeners;

import android.media.SoundPool;

import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelResultDialog;

/**
 * Plays a sound once it has loaded successfully and stores the returned stream id.
 */
public final class GoldWheelResultSoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final GoldWheelResultDialog dialog;

    public GoldWheelResultSoundLoadListener(GoldWheelResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Status 0 means the sample loaded; a failed load plays nothing and leaves soundId
        // unchanged.
        if (status == 0) {
            // If the dialog's pool is already null, soundId is set to 0.
            dialog.soundId = dialog.soundPool != null
                    ? dialog.soundPool.play(sampleId, 1.0f, 1.0f, 0, 0, 1.0f) : 0;
        }
    }
}
