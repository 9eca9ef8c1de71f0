/*
 * Starts a looping ringtone vibration unless the ringer is silent or the device has no vibrator,
 * using VibrationEffect on API 26 and later.
 */
package app.util3;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Vibrator;

import app.common.context.AppContextHolder;

public final class VibrationHelper {
    public static void playRingtoneVibration() {
        // Durations in milliseconds alternate off and on, starting with a 100 ms delay; both
        // branches repeat from index 2, the first 300.
        long[] pattern = {100, 150, 300, 150, 300, 150, 300, 150, 300, 150};
        Context context = AppContextHolder.context;
        Object audioService = context.getSystemService("audio");
        AudioManager audioManager = audioService instanceof AudioManager ? (AudioManager) audioService : null;
        // Ringer mode 0 is AudioManager.RINGER_MODE_SILENT; vibrate-only mode still vibrates.
        final boolean isSilent = audioManager != null && audioManager.getRingerMode() == 0;
        if (isSilent) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // Stops any vibration still running before the new one starts.
        vibrator.cancel();

        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffectFactory.createWaveEffect(pattern));
        } else {
            vibrator.vibrate(pattern , 2);
        }
    }

}
