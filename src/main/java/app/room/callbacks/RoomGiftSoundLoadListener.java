/*
 * SoundPool load listener for the gift combo button layout. It plays the layout's pending sound
 * once that sound has loaded and stores the resulting stream id back on the layout.
 */
package app.room.callbacks;

import android.media.SoundPool;

import club.dratenia.mgvoice.m_room.widget.RoomGiftComboButtonLayout;

public final class RoomGiftSoundLoadListener implements SoundPool.OnLoadCompleteListener {
  public final RoomGiftComboButtonLayout layout;

  public RoomGiftSoundLoadListener(RoomGiftComboButtonLayout layout) {
    this.layout = layout;
  }

  public final void onLoadComplete(SoundPool soundPool, int soundId, int status) {
    // Status 0 means the load succeeded; a failed load leaves soundLoading unchanged.
    if (status == 0) {
      RoomGiftComboButtonLayout comboLayout = layout;
      // play only once the pending sound has finished loading
      if (soundId == comboLayout.soundId && comboLayout.soundLoading) {
        comboLayout.soundLoading = false;
        SoundPool pool = comboLayout.soundPool;
        // Plays at quarter volume on both channels with no looping at normal rate; with no pool,
        // the stream id becomes 0.
        int playSoundId = (pool != null ? pool.play(soundId, 0.25F, 0.25F, 0, 0, 1.0F) : 0);
        comboLayout.soundStreamId = playSoundId;
      }
    }
  }
}
