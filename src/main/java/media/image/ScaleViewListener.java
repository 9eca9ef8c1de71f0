/*
 * Image-event listener for a SubsamplingScaleImageView that keeps a reference to the view and
 * overrides none of the default handlers.
 */
package media.image;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class ScaleViewListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {

    public final SubsamplingScaleImageView view;

    public ScaleViewListener(SubsamplingScaleImageView view) {
        this.view = view;
    }

}
