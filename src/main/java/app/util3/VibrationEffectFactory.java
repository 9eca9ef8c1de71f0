/*
 * Builds a waveform vibration that repeats the pattern from index 2 until it is cancelled.
 */
package app.util3;

import android.os.VibrationEffect;

public final class VibrationEffectFactory {
    public static VibrationEffect createWaveEffect(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, 2);
    }
}
