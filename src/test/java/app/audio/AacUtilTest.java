package app.audio;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.util.ParsableBitArray;

import org.junit.Test;

// An AAC stream's audio specific config, as its container gives it.
public class AacUtilTest {

    // AAC LC at 44.1 kHz in stereo: the rate and the channels come from the standard's tables
    @Test
    public void lowComplexityConfigGivesItsRateAndChannels() throws Exception {
        AacUtil.AacConfig config = AacUtil.parseAacConfig(new ParsableBitArray(new byte[] {0x12, 0x10}), true);
        assertEquals(44100, config.sampleRate);
        assertEquals(2, config.channelCount);
    }
}
