/*
 * Sound pool listener that, after a successful load (status 0), marks the view's sound as loaded,
 * stores the sample id and has the view try to play it; failed loads are ignored.
 */
package gift.effect;

import android.media.SoundPool;

import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final CommonSVGAView view;

    public SoundLoadListener(CommonSVGAView view2) {
        this.view = view2;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (status == 0) {
            this.view.soundLoaded = true;
            this.view.soundId = sampleId;
            this.view.tryPlaySound();
            return;
        }
    }
}
