/*
 * Image-event listener for the big view of BrowseLongImgFragment. When the image has loaded, it
 * posts HideImageRunnable to the view, which fades out the preview.
 */
package club.dratenia.mgvoice.core.media.ui;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import media.image.ScaleViewListener;

public final class LongImageEventListener extends ScaleViewListener {
    public final BrowseLongImgFragment fragment;

    public LongImageEventListener(BrowseLongImgFragment fragment, SubsamplingScaleImageView bigImage) {
        super(bigImage);
        this.fragment = fragment;
    }

    @Override
    public void onImageLoaded() {
        view.post(new HideImageRunnable(this));
    }

}
