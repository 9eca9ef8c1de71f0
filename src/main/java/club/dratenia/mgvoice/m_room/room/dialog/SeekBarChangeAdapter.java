/*
 * Seek bar listener whose three callbacks are all empty, so attaching it makes drags, touches and
 * releases trigger no work.
 */
package club.dratenia.mgvoice.m_room.room.dialog;

import android.widget.SeekBar;

public final class SeekBarChangeAdapter implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
