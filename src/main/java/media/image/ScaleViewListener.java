package media.image;

import club.dratenia.mgvoice.common.baseui.subscaleview.SubsamplingScaleImageView;

public class ScaleViewListener implements SubsamplingScaleImageView.h_2 {

    public final SubsamplingScaleImageView view;

    /**
     * Only stores the view; no interface methods are overridden here.
     */
    public ScaleViewListener(SubsamplingScaleImageView view) {
        this.view = view;
    }

}
