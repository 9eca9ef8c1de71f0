/*
 * Holds typed references to a banner layout's root and three of its children, each found once by
 * ID. inflate builds the view tree from a layout resource and passes it to bind. bind looks up
 * each required child in a fixed order and then either builds the binding or throws. getRoot
 * returns the root that bind cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.lib_ui.widget.TopCropImageView;
import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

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

    public static BannerBinding inflate(LayoutInflater inflater) {
        // The view is inflated with a null parent and attachToRoot false, so the returned view is
        // the layout's own root and is not attached anywhere; the caller must add it to a
        // container.
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    /**
     * Throws NullPointerException naming the first of banner_image, frame_container, title_text
     * that is missing.
     */
    public static BannerBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still identifies the child
        // that failed.
        int id;
        missingId: {
            id = R.id.banner_image;
            TopCropImageView bannerImage = rootView.findViewById(id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.frame_container;
            FrameLayout frameContainer = rootView.findViewById(id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type fails here with
            // ClassCastException instead.
            return new BannerBinding((ConstraintLayout) rootView, bannerImage, frameContainer, titleText);
        }
        // Reached only through a break. For example, if frame_container is absent, id still equals
        // R.id.frame_container and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
