package app.lucky;

import android.media.SoundPool;

import club.dratenia.mgvoice.m_room.gift.lucky.LuckyGiftReturnCoinsView;

/**
 * Load listener on {@link LuckyGiftReturnCoinsView#soundPool}: once the pending sound has
 * loaded, plays it and stores the returned stream id on the view.
 */
public final class LuckySoundLoadListener implements android.media.SoundPool.OnLoadCompleteListener {
    public final LuckyGiftReturnCoinsView view;

    public LuckySoundLoadListener(LuckyGiftReturnCoinsView view) {
           this.view = view;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int id, int status) {
           // Status 0 means the sample loaded; any other status plays nothing.
           if (status == 0) {
               // Plays only when the sample id matches lastCount and soundLoaded is set; clearing
               // it first means one play.
               if (id == this.view.lastCount && this.view.soundLoaded) {
                   this.view.soundLoaded = false;
                   // Volume is 0 once finished, 1 while raining, otherwise 0.6.
                   float volume = this.view.isFinished ? 0f : this.view.isRaining ? 1f : 0.6f;
                   android.media.SoundPool pool = this.view.soundPool;
                   // Priority 0, no loop, normal rate; a null pool stores 0.
                   this.view.soundId = pool != null ? pool.play(id, volume, volume, 0, 0, 1f) : 0;
               }
           }
           else {
           }
       }
}
