package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.lib_ui.widget.TopCropImageView;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for the banner layout. All fields are final and set once, so the binding is tied to
 * the view tree it was built from.
 */
public final class BannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TopCropImageView bannerImage;
    public final FrameLayout frameContainer;
    public final TextView titleText;

    public BannerBinding(ConstraintLayout rootView, TopCropImageView bannerImage, FrameLayout frameContainer, TextView titleText) {
        this.rootView = rootView;

        this.bannerImage = bannerImage;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
