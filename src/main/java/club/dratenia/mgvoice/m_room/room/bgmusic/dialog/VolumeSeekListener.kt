/*
 * Sends each seek-bar progress value to the voice engine as background-music volume. It also
 * stores the value under key_bg_volume, which the dialog reads to restore the bar.
 */
package club.dratenia.mgvoice.m_room.room.bgmusic.dialog

import app.provider.ProviderHolder

import android.widget.SeekBar

import com.youme.voiceengine.api

import storage.KeyValueStore

class VolumeSeekListener: SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        ProviderHolder.getProvider()
        api.setBackgroundMusicVolume(progress)
        KeyValueStore.getInstance("").putInt("key_bg_volume", progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
